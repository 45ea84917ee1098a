/*
 * Shows three election cards that each open WebViewActivity with a fixed page address and a
 * localized title. It also adds an options-menu item that opens AdvanceSearchActivity limited to
 * the "election" category. As a FragmentInteractionListener it opens DownloadFileDetailActivity
 * for a tapped download entry. Card clicks reach onClick only after ButterKnife.bind in onCreate
 * has attached listeners to the inflated layout.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadFilesResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.downloads.DownloadFileDetailActivity;
import com.dravevik.citizen.features.home.search.AdvanceSearchActivity;
import com.dravevik.citizen.features.webView.WebViewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class ElectionsDetailActivity extends BaseActivity implements FragmentInteractionListener {
    /**
     * Replaced with a new Bundle on every card click, so keys from an earlier click never carry
     * over into the next launch.
     */
    private Bundle extras;

    @OnClick({R.id.cardViewCurrentElection, R.id.cardViewTermsOfHouse, R.id.cardViewFutureElections})
    @Override
    public void onClick(View view) {
        // Ids other than the three cards fall through with no action.
        switch (view.getId()) {
            case R.id.cardViewCurrentElection:
                extras = new Bundle();
                extras.putString("URL", "https://www.dravevik.gov.in/election-management");
                extras.putString("title", getString(R.string.current_elections));
                goToActivity(WebViewActivity.class, extras);
                break;
            case R.id.cardViewTermsOfHouse:
                extras = new Bundle();
                extras.putString("URL", "https://www.dravevik.gov.in/term-of-the-houses");
                extras.putString("title", getString(R.string.term_of_the_houses));
                goToActivity(WebViewActivity.class, extras);
                break;
            case R.id.cardViewFutureElections:
                extras = new Bundle();
                extras.putString("URL", "https://old.dravevik.gov.in/elections/future-elections-app/");
                extras.putString("title", getString(R.string.future_elections));
                goToActivity(WebViewActivity.class, extras);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elections);
        // Must run after setContentView, because the binding looks up the card views in the layout
        // that call inflates.
        ButterKnife.bind(this);
        setUpToolbar("Elections", true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_faqs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the FAQ item starts the search screen. The call to super still runs for every item,
        // and its result is what gets returned.
        if (id == R.id.action_faq) {
            Bundle bundle = new Bundle();
            bundle.putString(AdvanceSearchActivity.EXTRA_SEARCH_CATEGORY, "election");
            goToActivity(AdvanceSearchActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(Object obj, SimpleDraweeView simpleDraweeView) {
        // Objects of any other type are ignored. The transition name is added only when a drawee
        // view is supplied. A null view is still passed on to goToActivityWithImageTransition.
        if (obj instanceof DownloadFilesResponse.Result) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(DownloadFileDetailActivity.EXTRA_DOWNLOAD_FILE, (DownloadFilesResponse.Result) obj);
            if (simpleDraweeView != null)
                bundle.putString(HomeActivity.KEY_TRANSITION_NAME, HomeActivity.TRANSITION_NAME);
            goToActivityWithImageTransition(DownloadFileDetailActivity.class, bundle, simpleDraweeView);
        }
    }
}
