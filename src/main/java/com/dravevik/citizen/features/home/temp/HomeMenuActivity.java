package com.dravevik.citizen.features.home.temp;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.HomeActivity;

import java.util.List;

import app.menu.MenuSections;

/**
 * All forms (bottom button "forms"): the entries of the drawer's VOTER SERVICES group, from the same
 * menu model, each opening what the drawer entry opens (HomeActivity.openVoterService).
 */
public class HomeMenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_menu);
        setUpToolbar(getString(R.string.home_menu_activity_title), true);
        List<String> forms = MenuSections.buildSections(this).get("VOTER SERVICES");
        ListView list = findViewById(R.id.lvForms);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, forms));
        list.setOnItemClickListener((parent, view, position, id) -> HomeActivity.openVoterService(this, position));
    }
}
