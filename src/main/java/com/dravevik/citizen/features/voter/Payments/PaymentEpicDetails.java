/*
 * Shows a voter's electoral record for the EPIC number stored in ElectionPrefs, on a screen about
 * getting a duplicate identity card. When the login flag is set and a number is stored, onCreate
 * and the refresh menu item call searchEpicRecord. Its response fills the text views and the
 * shared fields epicNumber, stateCode and assemblyNumber. Only after those are set does it call
 * fetchEpicDetails, which sends them with a hashed pass key. On success, fetchEpicDetails shows
 * the details layout, enables the next button, shows the name and a Base64 photo, and saves both
 * to ElectionPrefs.
 */
package com.dravevik.citizen.features.voter.Payments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ApiClient;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.ElectroleSearchUpdate;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.EvpSearchDetails;
import com.dravevik.citizen.R;
import app.core.ApiCallback;
import app.common.ElectionPrefs;
import app.common.AppUtils;
import app.core.PrefsHelper;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentEpicDetails extends BaseActivity {

    /**
     * These fields start empty. stateCode and assemblyNumber are filled only by a successful
     * searchEpicRecord response, and fetchEpicDetails reads them, so it must run after that
     * response.
     */
    String epicNumber = "", stateCode = "", assemblyNumber = "";
    private TextView nameText, surnameText, dobText, addressText, districtText, genderText, pollingStationText,
            stateText, partText, nextButton, instructionText;
    private ImageView userImage;
    /**
     * Only fetchEpicDetails stores its call here; searchEpicRecord uses a local variable with the
     * same name.
     */
    private Call<EvpSearchDetails> searchCall;
    LinearLayout detailsLayout;

    /**
     * pageNo is accepted but not sent. The request identifies the voter by state code, assembly
     * number and upper-cased EPIC number.
     */
    private void fetchEpicDetails(final int pageNo) {
        HashMap<String, String> hashMap = new HashMap<String, String>();

        // The hash input is state code then EPIC number, both upper-cased, so "s22" and "abc123"
        // give "S22ABC123". The result is upper-cased again before it is sent as Pass_key.
        String values = AppUtils.sha512Padded(stateCode.toUpperCase() + epicNumber.toUpperCase(), getSearchDetailEpic());
        String passKey = values.toUpperCase();

        hashMap.put("st_code", "" + stateCode);
        hashMap.put("ac_no", "" + assemblyNumber);
        hashMap.put("EPIC_NO", "" + epicNumber.toUpperCase());
        hashMap.put("Pass_key", "" + passKey);

        showProgressDialog();
        searchCall = ApiClient.getEpicDetailClient().create(RestClient.class).searchElectoralElectroleDetail(hashMap);
        searchCall.enqueue(new ApiCallback<EvpSearchDetails>(searchCall, context()) {
            @Override
            public void onResponse(Call<EvpSearchDetails> call, final Response<EvpSearchDetails> response) {
                hideProgressDialog();
                // A null body hides the details. A body with a stored EPIC number shows the layout
                // and marks the next button with the primary color.
                if (response.body() != null) {
                    if (!ElectionPrefs.getEpicNumber(PaymentEpicDetails.this).equalsIgnoreCase("")) {
                        if (!ElectionPrefs.getEpicNumber(PaymentEpicDetails.this).equalsIgnoreCase("")) {
                            detailsLayout.setVisibility(View.VISIBLE);
                            nextButton.setEnabled(true);
                            nextButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            // The full name goes into addressText and is also saved in
                            // ElectionPrefs for use outside this screen.
                            addressText.setText(response.body().getFirstName() + " " + response.body().getLastName());
                            ElectionPrefs.setUserName(PaymentEpicDetails.this.context(), response.body().getFirstName() + " " + response.body().getLastName());
                            // The photo is decoded and saved only when it is present and
                            // non-empty, so an earlier image stays in userImage otherwise.
                            if (response.body().getPhoto() != null && !response.body().getPhoto().toString().isEmpty()) {
                                showPhotoFromBase64(response.body().getPhoto());
                                ElectionPrefs.setDigiVaultPhoto(PaymentEpicDetails.this.context(), response.body().getPhoto());
                            }

                        } else {
                            detailsLayout.setVisibility(View.GONE);
                            AppUtils.showTwoButtonDialog(PaymentEpicDetails.this,
                                    "Your mobile number is not linked with Epic number.",
                                    "Do you want to link your mobile number with EPIC number?", "Yes", "Cancel");
                        }
                    } else {
                        detailsLayout.setVisibility(View.GONE);
                        AppUtils.showTwoButtonDialog(PaymentEpicDetails.this,
                                "Your mobile number is not linked with Epic number.",
                                "Do you want to link your mobile number with EPIC number?", "Yes", "Cancel");
                    }

                } else {
                    // Reached when the response has no body, such as an error status.
                    showToastMessage("No Image Found!");
                    detailsLayout.setVisibility(View.GONE);

                }
            }
        });

    }

    /**
     * The result of this search supplies the state code and assembly number that fetchEpicDetails
     * needs.
     */
    private void searchEpicRecord(int pageNo) {

        HashMap<String, String> hashMap = new HashMap<String, String>();

        // Unlike fetchEpicDetails, the hash covers only the upper-cased EPIC number, uses a
        // different key, and is sent without upper-casing.
        String values = AppUtils.sha512Padded("" + ElectionPrefs.getEpicNumber(this).toUpperCase(), getOfficialDetailSecureKey());
        String passKey = values;

        hashMap.put("epic_no", "" + ElectionPrefs.getEpicNumber(this).toUpperCase());
        hashMap.put("search_type", "epic");
        hashMap.put("passKey", "" + passKey);
        // page_no is sent as text; both callers pass 1.
        hashMap.put("page_no", "" + pageNo);

        showProgressDialog();
        Call<ElectroleSearchUpdate> searchCall = ApiClient.getElectoralSearchClient().create(RestClient.class).searchElectoralOne(hashMap);
        searchCall.enqueue(new ApiCallback<ElectroleSearchUpdate>(searchCall, context()) {
            @Override
            public void onResponse(Call<ElectroleSearchUpdate> call, Response<ElectroleSearchUpdate> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    if (response.body().getResponse() != null) {
                        // A count of zero leaves the views unchanged and shows no message.
                        // Otherwise only the first document in docs is used.
                        if (response.body().getResponse().getNumFound() > 0) {
                            // The number from the server replaces the one read from prefs.
                            // Together with stateCode and assemblyNumber below, it feeds the
                            // second request.
                            epicNumber = response.body().getResponse().getDocs().get(0).getEpicNo();
                            genderText.setText("" + response.body().getResponse().getDocs().get(0).getGender());
                            partText.setText(response.body().getResponse().getDocs().get(0).getPartNo() + " " + response.body().getResponse().getDocs().get(0).getPartName());
                            pollingStationText.setText("" + response.body().getResponse().getDocs().get(0).getPsName());
                            stateText.setText("" + response.body().getResponse().getDocs().get(0).getState());
                            districtText.setText("" + response.body().getResponse().getDocs().get(0).getDistrict());
                            stateCode = response.body().getResponse().getDocs().get(0).getStCode();
                            assemblyNumber = response.body().getResponse().getDocs().get(0).getAcNo();
                            // Each name view shows getFName and getFNameV1 (or the LName pair) on
                            // two lines.
                            nameText.setText(response.body().getResponse().getDocs().get(0).getFName() + "\n" + response.body().getResponse().getDocs().get(0).getFNameV1());
                            // When the age is null or empty, dobText keeps its previous text. An
                            // age of 34 shows as "34 Years".
                            if (response.body().getResponse().getDocs().get(0).getAge() != null && !String.valueOf(response.body().getResponse().getDocs().get(0).getAge()).equals(""))
                                dobText.setText(String.valueOf(response.body().getResponse().getDocs().get(0).getAge()+" " + "Years"));
                            surnameText.setText(response.body().getResponse().getDocs().get(0).getLName() + "\n" + response.body().getResponse().getDocs().get(0).getLNameV1());
                            // Chained here so the second request starts only after the shared
                            // fields above are set.
                            fetchEpicDetails(1);
                        }

                    } else {
                        showToastMessage("No Result Found!");
                    }
                } else {

                    try {
                        // The server's "errorMessage" field is shown on failure. Any problem, such
                        // as a missing error body, non-JSON text or an absent key, is caught,
                        // printed and reported with a general message.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String message = jsonObject.getString("errorMessage");
                        showToastMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToastMessage("Unable to fetch details. Please try again.");
                    }
                }
            }

        });


    }

    private void showPhotoFromBase64(String encodedImageString) {
        // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
        // returns null for bytes that are not an image, which clears the ImageView.
        byte[] decodedString = Base64.decode(encodedImageString, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        userImage.setImageBitmap(decodedByte);
    }

    /**
     * onCreate calls this after starting the search. Retrofit delivers the callback later on the
     * main thread, so the views are assigned before the response handlers use them.
     */
    public void initViews() {
        detailsLayout = findViewById(R.id.textLinear);
        nameText = findViewById(R.id.edtNameOfApplicant);
        surnameText = findViewById(R.id.edtSurnameOfApplicant);
        dobText = findViewById(R.id.edtDOB);
        addressText = findViewById(R.id.tvAddress);
        genderText = findViewById(R.id.tv_gender);
        pollingStationText = findViewById(R.id.pollingStationName);
        stateText = findViewById(R.id.edtApplicantState);
        userImage = findViewById(R.id.ivUserImage);
        districtText = findViewById(R.id.edtApplicantDistric);
        partText = findViewById(R.id.edtApplicantPart);
        nextButton = findViewById(R.id.tvNext);
        instructionText = findViewById(R.id.tvText);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        SpannableStringBuilder toolText = new SpannableStringBuilder();
        SpannableString textToolOne = new SpannableString("You have decided to get duplicate Electoral Photo Identity Card for your EPIC #");
        // The end index is a fixed literal. setSpan throws if it exceeds the sentence's length, so
        // it must be kept in step with the text.
        textToolOne.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0,
                79, 0);
        toolText.append(textToolOne);
        // The leading space separates the stored number from the "#" that ends the first sentence;
        // the whole string gets the green span.
        String str = " " + ElectionPrefs.getEpicNumber(this);
        SpannableString textToolTwo = new SpannableString(str);
        textToolTwo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_green)), 0,
                +str.length(), 0);
        toolText.append(textToolTwo);

        SpannableString textToolThree = new SpannableString(" \nDetails of your EPIC are as follows: ");
        textToolThree.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0,
                +textToolThree.length(), 0);
        toolText.append(textToolThree);
        // SPANNABLE keeps the colour spans attached to the displayed text.
        instructionText.setText(toolText, TextView.BufferType.SPANNABLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epic_search_deatils);
        setUpToolbar("Form 001", true);
        // Without the login flag, or with no stored EPIC number, no request is made and the
        // details stay as the layout defines them.
        if (PrefsHelper.getBoolean(context(), "is_ngs_user_login")) {
            String mobile = PrefsHelper.getString(context(), "ngs_user_mobile_number");
            if (!mobile.trim().isEmpty()) {
                mobile = PrefsHelper.getString(context(), "ngs_user_mobile_number");
            }
            epicNumber = ElectionPrefs.getEpicNumber(this);
            if (!epicNumber.equals("")) {
                searchEpicRecord(1);
            }
        }

        initViews();
    }


    /**
     * Returning true shows the refresh item, whose tap is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refresh repeats the same checks as onCreate and reruns the whole two-request chain.
        if (id == R.id.action_refresh) {
            if (PrefsHelper.getBoolean(context(), "is_ngs_user_login")) {
                epicNumber = ElectionPrefs.getEpicNumber(this);
                if (!epicNumber.equals("")) {
                    searchEpicRecord(1);
                }
            }
            // Returning true marks the refresh tap as handled; other items go to the base class.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // No items are changed before the menu is shown.
        return super.onPrepareOptionsMenu(menu);
    }
}
