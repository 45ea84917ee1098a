/*
 * onCreate draws the vault from preferences, then, with an EPIC and a user present, syncVault
 * posts an EPIC search. Its callback passes the first hit to save, which writes every field into
 * ElectionPrefs. showVault then redraws from those preferences. The preferences are the only state
 * the screen reads, so save must run before showVault.
 */
package com.dravevik.citizen.features.home.evp;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.Model.NvspLoginResponse;
import com.dravevik.citizen.R;

import java.util.List;

import app.common.AppUtils;
import app.common.ElectionPrefs;
import app.voter.RegistrationRequest;
import app.voter.SearchHit;
import app.voter.VoterRecord;
import in.gov.dravevik.garuda.e2.repo.TRestClient;
import network.RetrofitHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The digital vault (login types "DigialEpicVault"/"DigialVault"): the elector card details of the
 * signed-in user's EPIC. The copy saved in the vault preferences is shown at once; when the user
 * is logged in and an EPIC is linked, the record is fetched again, saved with its sync time and
 * shown.
 */
public class DigitalEpicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_epic);
        setUpToolbar("Digital Vault", true);
        // The cached copy, or blanks on first use, appears before any network call.
        showVault();
        String epic = ElectionPrefs.getEpicNumber(this);
        NvspLoginResponse user = getTUserDetails();
        // With no EPIC linked, the last-sync line is replaced by a message. With an EPIC but a
        // null user, no sync runs and the cached view stays.
        if (epic == null || epic.trim().isEmpty()) {
            ((TextView) findViewById(R.id.tvLastSync)).setText("No EPIC number is linked with your account.");
        } else if (user != null) {
            // The EPIC is normalised once, e.g. " abc123 " becomes "ABC123". This same string is
            // sent in the search and saved as the vault EPIC.
            syncVault(user, epic.trim().toUpperCase());
        }
    }

    private void syncVault(NvspLoginResponse user, String epic) {
        RegistrationRequest request = new RegistrationRequest();
        request.epicNumber = epic;
        showProgressDialog();
        RetrofitHelper.getClient(this).create(TRestClient.class).doEpicSearchForm(user.bearerToken(), request)
                .enqueue(new Callback<List<SearchHit>>() {
                    @Override
                    public void onResponse(Call<List<SearchHit>> call, Response<List<SearchHit>> response) {
                        hideProgressDialog();
                        // Only the first hit is used. A null body, an empty list or a null record
                        // shows a toast and leaves the stored vault as it was.
                        if (response.body() == null || response.body().isEmpty() || response.body().get(0).getContent() == null) {
                            showToastMessage(getString(R.string.no_result_found));
                            return;
                        }
                        // Saving before redrawing matters because showVault reads nothing but the
                        // preferences.
                        save(response.body().get(0).getContent(), epic);
                        showVault();
                    }

                    @Override
                    public void onFailure(Call<List<SearchHit>> call, Throwable t) {
                        hideProgressDialog();
                        showToastMessage("Server error! " + t.getMessage());
                    }
                });
    }

    /**
     * text() turns each missing string into "", so every preference gets a value. The address is
     * assembled from four parts, e.g. part 12 "School", assembly "North", state "East" gives "Part
     * No 12 - School, North, East".
     */
    private void save(VoterRecord r, String epic) {
        ElectionPrefs.setDigiVaultEpicNo(this, epic);
        ElectionPrefs.setDigiVaultEnglishName(this, text(r.getFullName()));
        ElectionPrefs.setDigiVaultHindiName(this, text(r.getFullNameL1()));
        ElectionPrefs.setDigiVaultFatherEnglishName(this, text(r.getRelativeFullName()));
        ElectionPrefs.setDigiVaultFatherHindiName(this, text(r.getRelativeFullNameL1()));
        ElectionPrefs.setDigiVaultAge(this, r.getAge() == null ? "" : String.valueOf(r.getAge()));
        ElectionPrefs.setDigiVaultDob(this, text(r.getDateOfBirth()));
        ElectionPrefs.setDigiVaultSerialNo(this, r.getPartSerialNumber() == null ? "" : String.valueOf(r.getPartSerialNumber()));
        ElectionPrefs.setDigiVaultAddressWithPartNoText(this, "Part No " + text(r.getPartNumber()) + " - " + text(r.getPartName())
                + ", " + text(r.getAssemblyName()) + ", " + text(r.getStateName()));
        ElectionPrefs.setDigiVaultIssuingAuthorityText(this, "Electoral Registration Officer, " + text(r.getAssemblyName()));
        ElectionPrefs.setDigiVaultLastSyncTime(this, AppUtils.getCurrentDateTime());
        // A photo is written only when the response carries one, so an earlier stored photo
        // survives a record without it.
        if (r.getPhoto() != null && !r.getPhoto().isEmpty()) {
            ElectionPrefs.setDigiVaultPhoto(this, r.getPhoto());
        }
    }

    private void showVault() {
        set(R.id.tvEnglishName, "", ElectionPrefs.getDigiVaultEnglishName(this));
        set(R.id.tvHindiName, "", ElectionPrefs.getDigiVaultHindiName(this));
        set(R.id.tvEpicNumber, "EPIC No: ", ElectionPrefs.getDigiVaultEpicNo(this));
        set(R.id.tvFatherName, "Relative: ", ElectionPrefs.getDigiVaultFatherEnglishName(this));
        set(R.id.tvAge, "Age: ", ElectionPrefs.getDigiVaultAge(this));
        set(R.id.tvAddress, "", ElectionPrefs.getDigiVaultAddressWithPartNoText(this));
        set(R.id.tvSerialNo, "Serial No: ", ElectionPrefs.getDigiVaultSerialNo(this));
        set(R.id.tvIssuingAuthority, "", ElectionPrefs.getDigiVaultIssuingAuthorityText(this));
        set(R.id.tvLastSync, "Last synced: ", ElectionPrefs.getDigiVaultLastSyncTime(this));
    }

    /**
     * A null or empty value clears the view with no label, so "Age: " never shows alone. Value
     * "34" with label "Age: " shows "Age: 34".
     */
    private void set(int id, String label, String value) {
        ((TextView) findViewById(id)).setText(value == null || value.isEmpty() ? "" : label + value);
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }
}
