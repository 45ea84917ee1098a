/*
 * Runs a three-screen wizard in which a voter found by electoral search requests a wheelchair.
 * Screen 1 shows the first search result, screen 2 collects polling station, mobile number,
 * disability type and a confirmation checkbox, and screen 3 collects name, place and date.
 * onCreate reads the search response from the launching intent and binds one holder to each of the
 * flipper's child layouts. The Next and back controls move between screens, while currentStep
 * tracks the position and switches the button label to Done on the last screen. Done validates
 * screen 3 and opens a full-screen preview popup; confirming it posts a request built from the
 * first result and the screen 2 input, then shows the server's message, and the countdown
 * callbacks update the popup's timer text and close it when time runs out.
 */
package com.dravevik.citizen.features.voter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import app.api.RetrofitClients;
import app.common.AppUtils;
import app.core.PrefsHelper;
import app.core.ApiCallback;
import app.validation.InputValidator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.Model.RequestMarkingResponse;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response;
import com.dravevik.citizen.DataRepository.dataaccess.FormResponseDAO;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchResultsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

import com.dravevik.citizen.features.home.mcc.CountdownListener;

public class VoterWheelChair extends BaseActivity implements CountdownListener {
    @BindView(R.id.screen1)
    View screenLayout1;
    @BindView(R.id.screen2)
    View screenLayout2;
    @BindView(R.id.screen3)
    View screenLayout3;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.ivBackward)
    ImageView ivBackward;

    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Holders for the three included screens; created and bound in onCreate, then read by
     * validation, the preview and submitRequest.
     */
    IncludeLayoutScreen1 layoutScreen1;
    IncludeLayoutScreen2 layoutScreen2;
    IncludeLayoutScreen3 layoutScreen3;
    private Unbinder unbinder;
    private Handler handler;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Step counter compared with the flipper's child count: onCreate raises it from 0 to 1, each
     * successful Next adds one and each back from screen 2 or 3 subtracts one.
     */
    private int currentStep;
    private FormResponseDAO formResponseDao;

    /**
     * Search response and its docs taken from the launching intent; only element 0 of docsList is
     * ever read.
     */
    private Response response;
    private List<Docs> docsList;
    private HashMap<String, Object> extraMap;
    private RestClient restClient;
    private int selectedIndex = -1;
    private String tempText = "";

    /**
     * Replaced in onCreate by the first result's trimmed state code when results are present.
     */
    private String stateCode = "S02";
    private int startStep = 1;
    private String mobileNumber = "";

    /**
     * Copies the first result into screen 1's labels and does nothing when docsList is null. The
     * polling date label always gets a fixed message rather than result data.
     */
    private void populateVoterDetails() {
        if (docsList != null) {
            layoutScreen1.mStateName.setText("" + docsList.get(0).getState());
            layoutScreen1.mDistrictName.setText("" + docsList.get(0).getDistrict());
            layoutScreen1.mAssemblyConstituency.setText(docsList.get(0).getAcNo() + " - " + docsList.get(0).getAcName());
            layoutScreen1.mParliamentaryConstituency.setText("" + docsList.get(0).getPcName());
            layoutScreen1.mVoterName.setText(docsList.get(0).getFullNameV1() + "\n" + docsList.get(0).getFullName());
            layoutScreen1.mGender.setText("" + docsList.get(0).getGender());
            if (docsList.get(0).getEpicNo() != null)
                layoutScreen1.mEpicNo.setText("" + docsList.get(0).getEpicNo());
            layoutScreen1.mFatherHusbandname.setText(docsList.get(0).getRlnFullNameV1() + "\n" + docsList.get(0).getRlnFullName());
            layoutScreen1.mPartNo.setText("" + docsList.get(0).getPartNo());
            layoutScreen1.mPartName.setText("" + docsList.get(0).getPartName());
            layoutScreen1.mSerialNo.setText("" + docsList.get(0).getSlnoInpart());
            layoutScreen1.mPollingStation.setText("" + docsList.get(0).getPsName());
            layoutScreen1.mPollingDate.setText("No election scheduled currently");
            layoutScreen1.mLastUpdatedOn.setText("" + docsList.get(0).getLastUpdate());
            // The DOB label shows the date of birth when present, but the age is checked second
            // and overwrites it, so with both set the age is shown.
            if (docsList.get(0).getDob() != null && !docsList.get(0).getDob().isEmpty()) {
                layoutScreen1.mDOB.setText("" + docsList.get(0).getDob());
            }
            if (docsList.get(0).getAge() != null && !docsList.get(0).getAge().equals("")) {
                layoutScreen1.mDOB.setText("" + docsList.get(0).getAge());
            }
            // The map card and its label are shown only for a first coordinate above 0.0. Null,
            // zero or negative hides them along with the documents image, which the shown branch
            // leaves as the layout set it.
            if (docsList.get(0).getPsLatLong0Coordinate() != null && docsList.get(0).getPsLatLong0Coordinate() > 0.0d) {
                layoutScreen1.cardViewLocateOnMap.setVisibility(View.VISIBLE);
                layoutScreen1.tvLocateOnMap.setVisibility(View.VISIBLE);
            } else {
                layoutScreen1.cardViewLocateOnMap.setVisibility(View.GONE);
                layoutScreen1.tvLocateOnMap.setVisibility(View.GONE);
                layoutScreen1.mineDocuments.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Preview popup currently shown; assigned in showPreviewPopup and dismissed by the done and
     * close handlers and by the timer finishing.
     */
    private PopupWindow popupWindow;




    /**
     * Handles both the back arrow, which behaves like the system back key, and the Next/Done
     * button.
     */
    @OnClick({R.id.ivBackward, R.id.tvNext})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackward:
                onBackPressed();
                break;
            case R.id.tvNext:
                // The button's label, compared case-insensitively with the done string, decides
                // the mode; incrementStep and decrementStep keep that label in step with the
                // flipper.
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.done))) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        // In Done mode nothing happens unless screen 3 is displayed and passes
                        // validation; without network the network error dialog is shown instead.
                        if (viewFlipper.getCurrentView() == screenLayout3) {
                            if (layoutScreen3.validate()) {
                                showPreviewPopup();
                            }
                        }
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }

                } else if (viewFlipper.getCurrentView() == screenLayout1) {
                    if (layoutScreen1.validate()) {
                        viewFlipper.showNext();
                        incrementStep();
                    }
                } else if (viewFlipper.getCurrentView() == screenLayout2) {
                    if (layoutScreen2.validate()) {
                        viewFlipper.showNext();
                        incrementStep();
                    }
                }
                break;
        }
    }

    /**
     * Closes the preview, then submits when online or shows a toast otherwise, and clears handler
     * callbacks either way.
     */
    private void onDoneClick(View view) {
        popupWindow.dismiss();
        if (AppUtils.isNetworkAvailable(context())) {
            submitRequest();
        } else {
            showToast("" + getString(R.string.check_network));
        }
        clearAll();
    }

    /**
     * Closes the preview without submitting.
     */
    private void onCloseClick(View view) {
        popupWindow.dismiss();
        clearAll();
    }


    /**
     * Posts a request built from the first search result plus the mobile number shown on screen 2.
     * Every field trimmed here but the EPIC number must be non-null on that result. Exceptions
     * while building the call are caught and only printed.
     */
    public void submitRequest() {
        // The progress dialog shown here is hidden in onResponse below.
        showProgressDialog();
        HashMap<String, Object> inputMap = new HashMap<>();
        inputMap.put("ST_CODE", docsList.get(0).getStCode().trim());
        inputMap.put("AC_NO", docsList.get(0).getAcNo().trim());
        inputMap.put("PART_NO", docsList.get(0).getPartNo().trim());
        inputMap.put("SECTION_NO", docsList.get(0).getSectionNo().trim());
        inputMap.put("SLNO_INPART", docsList.get(0).getSlnoInpart().trim());
        inputMap.put("EPIC_NO", docsList.get(0).getEpicNo() == null ? "" : docsList.get(0).getEpicNo().trim());
        inputMap.put("DIST_NO", docsList.get(0).getDistrictCode());
        inputMap.put("FMNAME_EN", docsList.get(0).getFullName());
        inputMap.put("LASTNAME_EN", "");
        inputMap.put("RELATIVE_EN", "");
        inputMap.put("MOBILE_NO", ""+layoutScreen2.edtMobileNumber.getText().toString().trim());
        inputMap.put("EMAIL_ID", "");
        // the PwD type picked: 1 Locomotor, 2 Visual, 3 Hearing and speech, 4 Other
        int pwdType = layoutScreen2.pwdTypeSpinner.getSelectedItemPosition();
        // For positions 1 to 3 exactly one flag is true; for example position 2 sends
        // IS_VISUALLY_IMPAIRED true and the other two false. OTHER_DISABLITY gets the spinner
        // item's text only at position 4 and an empty string otherwise.
        inputMap.put("IS_VISUALLY_IMPAIRED", pwdType == 2);
        inputMap.put("IS_SPEECH_HEARING_DISABLED", pwdType == 3);
        inputMap.put("IS_LOCOMOTOR_DISABLED", pwdType == 1);
        inputMap.put("OTHER_DISABLITY", pwdType == 4 ? layoutScreen2.pwdTypeSpinner.getSelectedItem().toString() : "");
        // Both wheelchair flags are always sent as true for this request.
        inputMap.put("REQUESTFORWHEELCHAIR", true);
        inputMap.put("isWheelchair", true);
        // The JSON string is only printed; the call below sends inputMap itself and leaves its
        // encoding to the Retrofit client.
        Gson gson = new Gson();
        String userMasterRequest = gson.toJson(inputMap);
        System.out.println(userMasterRequest);
        try {
            // The auth token is read from preferences under AUTHENTICATION_TOKEN and passed,
            // together with the value from getEepicHashNew, as arguments of the call.
            String authToken = PrefsHelper.getString(context(), "AUTHENTICATION_TOKEN");
            Call<RequestMarkingResponse> call = RetrofitClients.getPwdRetrofit().create(RestClient.class)
                    .submitVoterMarking("application/json",getEepicHashNew(), authToken,
                            "application/x-www-form-urlencoded", inputMap);
            call.enqueue(new ApiCallback<RequestMarkingResponse>(call,context()) {
                @Override
                public void onResponse(Call<RequestMarkingResponse> call, retrofit2.Response<RequestMarkingResponse> response) {

                    // Hides the progress dialog before any outcome is shown.
                    hideProgressDialog();
                    if (response.body() != null) {
                        // A body with success true shows the success dialog carrying the server's
                        // message; a body with success false shows that message as a long toast.
                        if (response.body().getSuccess()) {
                            AppUtils.showComplaintResultDialog(context(), true, getResources().getDrawable(R.drawable.success_icon), getResources().getString(R.string.success_message), response.body().getMsg(), "OK");
                        } else {
                            Toast.makeText(VoterWheelChair.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // With no body, the message is taken from the error body's "errorMessage"
                        // key. On a parse failure the HTTP status is shown instead.
                        try {
                            JSONObject obj = new JSONObject(response.errorBody().string());
                            final String errorMsg = obj.getString("errorMessage");
                            showToastMessage(errorMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToastMessage(response.code() + " " + response.message());
                        }

                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTimerTick(String timerText) {
        if (this.timerText != null) {
            this.timerText.setText("" + timerText);
        }
    }

    /**
     * Timer label of the latest preview popup, set in showPreviewPopup.
     */
    private TextView timerText;

    @Override
    public void clearAll() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onTimerFinish() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        clearAll();
    }

    @Override
    public void onBackPressed() {
        if (viewFlipper.getDisplayedChild() > 0) {
            // decrementStep runs before showPrevious so that it reads the index of the screen
            // being left.
            decrementStep();
            viewFlipper.showPrevious();
        } else {
            AppUtils.showGoBackDialog(context(), getString(R.string.are_sure_to_go_back));
        }
    }

    private void decrementStep() {
        // The counter drops when the displayed index is 1, 2 or 3. Example with three children:
        // leaving screen 3 (index 2) takes the counter from 3 to 2, and since 2 < 3 the label
        // returns to Next.
        if (viewFlipper.getDisplayedChild() == 1) {
            currentStep--;
        } else if (viewFlipper.getDisplayedChild() == 2) {
            currentStep--;
        } else if (viewFlipper.getDisplayedChild() == 3) {
            currentStep--;
        }
        if (currentStep < viewFlipper.getChildCount()) {
            tvNext.setText(getResources().getString(R.string.next));
        }
    }

    /**
     * The index branches do nothing; the counter always rises by one, and the label becomes Done
     * once the counter equals the flipper's child count.
     */
    private void incrementStep() {
        if (viewFlipper.getDisplayedChild() == 1) {
        } else if (viewFlipper.getDisplayedChild() == 2) {
        } else if (viewFlipper.getDisplayedChild() == 3) {
        }
        currentStep++;
        // Example with three children: onCreate gives 1, Next on screen 1 gives 2, and Next on
        // screen 2 gives 3, which matches the count and switches the label to Done.
        if (viewFlipper.getChildCount() == currentStep) {
            tvNext.setText(getResources().getString(R.string.done));
        }
    }


    /**
     * Inflates the preview layout into a focusable full-screen popup with a translucent
     * background, fills it from the first search result and the screen 2 and 3 inputs, and wires
     * its Done and close buttons.
     */
    private void showPreviewPopup() {
        LayoutInflater layoutInflater
                = (LayoutInflater) context()
                .getSystemService(context().LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.pwd_preview, null);

        popupWindow = new PopupWindow(context());
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        LinearLayout llMainContent = popupView.findViewById(R.id.llContentMain);

        ImageView ivCloseDialog = popupView.findViewById(R.id.ivClose);
        TextView tvTitle = popupView.findViewById(R.id.tvTitle);
        // Kept in a field so onTimerTick can update the countdown shown in this popup.
        timerText = (TextView) popupView.findViewById(R.id.tvTimer);

        tvTitle.setText(getString(R.string.wheel_chair_request) + " " + getString(R.string.preview));
        TextView tvState = popupView.findViewById(R.id.tvState);
        TextView tvDistrict = popupView.findViewById(R.id.tvDistrict);
        TextView tvAcName = popupView.findViewById(R.id.tvACName);
        TextView tvNameOfApplicant = popupView.findViewById(R.id.tvNameOfApplicant);
        TextView tvPartNoElectoralRoll = popupView.findViewById(R.id.tvPartNoElectoralRoll);
        TextView tvSerialNoElectoralRoll = popupView.findViewById(R.id.tvSerialNoElectoralRoll);
        TextView tvMobileNumber = popupView.findViewById(R.id.tvMobileNumber);
        TextView tvEpicNo = popupView.findViewById(R.id.tvEpicNo);
        TextView tvPlace = popupView.findViewById(R.id.tvPlace);
        TextView tvDate = popupView.findViewById(R.id.tvDate);
        // Without network a toast is shown and the popup is dismissed right after being shown; the
        // fields below are still filled.
        if (AppUtils.isNetworkAvailable(context()) == false) {
            showToast("" + getString(R.string.check_network));
            popupWindow.dismiss();
        }


        tvState.setText("" + docsList.get(0).getState());
        tvDistrict.setText("" + docsList.get(0).getDistrict());
        // The AC name is set only when present, while state and district are set in every case.
        if (docsList.get(0).getAcName() != null)
            tvAcName.setText("" + docsList.get(0).getAcName());

        tvNameOfApplicant.setText("" + docsList.get(0).getFullName());
        tvPartNoElectoralRoll.setText("" + docsList.get(0).getPartNo().trim());
        tvSerialNoElectoralRoll.setText("" + docsList.get(0).getSlnoInpart().trim());
        tvMobileNumber.setText("" + layoutScreen2.edtMobileNumber.getText().toString().trim());
        // When the result has no EPIC number or an empty one, the whole EPIC row of the preview is
        // hidden.
        if (docsList.get(0).getEpicNo() != null && !docsList.get(0).getEpicNo().isEmpty())
            tvEpicNo.setText("" + docsList.get(0).getEpicNo());
        else
            popupView.findViewById(R.id.llEpicNo).setVisibility(View.GONE);

        tvPlace.setText("" + layoutScreen3.edtMyPlace.getText().toString().trim());
        tvDate.setText("" + layoutScreen3.edtDate.getText().toString().trim());


        // Done submits and close only dismisses; both handlers also clear pending handler
        // callbacks.
        popupView.findViewById(R.id.tvDone).setOnClickListener(v ->
                onDoneClick(v));
        ivCloseDialog.setOnClickListener(v -> onCloseClick(v));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwd_wheel);
        // The activity's views, including the three screen roots, must be bound before the holders
        // are bound to those roots below.
        unbinder = ButterKnife.bind(this);
        handler = new Handler();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        formResponseDao = new FormResponseDAO(context());
        layoutScreen1 = new IncludeLayoutScreen1(context());
        layoutScreen2 = new IncludeLayoutScreen2(context());
        layoutScreen3 = new IncludeLayoutScreen3(context());

        // Each holder is bound to its own included layout, so its lookups are limited to that
        // screen's view tree.
        ButterKnife.bind(layoutScreen1, screenLayout1);
        ButterKnife.bind(layoutScreen2, screenLayout2);
        ButterKnife.bind(layoutScreen3, screenLayout3);
        // Moves currentStep from 0 to 1 for the first screen.
        incrementStep();


        // The search parameters and response arrive as serializable values in a bundle under
        // Intent.EXTRA_INTENT; with no bundle docsList stays null and the screens are left
        // unfilled.
        Bundle dataBundle = this.getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (dataBundle != null) {
            extraMap = (HashMap<String, Object>) dataBundle.getSerializable(ElectoralSearchResultsActivity.paramSearchParams);
            response = (Response) dataBundle.getSerializable(ElectoralSearchResultsActivity.paramSearchResponse);

            docsList = response.getDocs();
            if (docsList != null) {
                stateCode = docsList.get(0).getStCode().trim();
            }
        }

        // A non-blank stored mobile number is copied in; the field is then made read-only in every
        // case.
        if (!PrefsHelper.getString(context(), "ngs_user_mobile_number").trim().isEmpty()) {
            mobileNumber = PrefsHelper.getString(context(), "ngs_user_mobile_number");
        }
        layoutScreen2.edtMobileNumber.setText("" + mobileNumber);
        layoutScreen2.edtMobileNumber.setEnabled(false);
        if (docsList != null) {
            if (docsList.get(0).getFullName() != null)
                layoutScreen3.edtName.setText("" + docsList.get(0).getFullName());
        }
        // The polling station is prefilled from the result and locked only when the result has
        // one; otherwise the user types it in.
        if (docsList != null && docsList.get(0).getPsName() != null) {
            layoutScreen2.edtPollingStation.setText("" + docsList.get(0).getPsName());
            layoutScreen2.edtPollingStation.setEnabled(false);
        }
        populateVoterDetails();
        // submitRequest does not use this client; it builds its own from a different Retrofit
        // instance.
        restClient = RetrofitClients.getNvspMasterRetrofit().create(RestClient.class);

        // The date field shows a label prefix followed by the current date from AppUtils.
        layoutScreen3.edtDate.setText(getString(R.string.date_text) + " " + AppUtils.getCurrentDate());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        clearAll();
    }


    /**
     * Holds screen 1's read-only result views; its validate always returns true, so screen 1 never
     * blocks Next.
     */
    static class IncludeLayoutScreen1 {

        @BindView(R.id.mineDocuments)
        ImageView mineDocuments;
        @BindView(R.id.tv_state)
        TextView mStateName;

        @BindView(R.id.tv_district)
        TextView mDistrictName;

        @BindView(R.id.tv_assembly_constituency)
        TextView mAssemblyConstituency;

        @BindView(R.id.tv_parliamentary_constituency)
        TextView mParliamentaryConstituency;

        @BindView(R.id.tv_last_updated_on)
        TextView mLastUpdatedOn;

        @BindView(R.id.tv_name)
        TextView mVoterName;

        @BindView(R.id.tv_epic_no)
        TextView mEpicNo;
        @BindView(R.id.tv_father_husband_name)
        TextView mFatherHusbandname;
        @BindView(R.id.tv_serial_no)
        TextView mSerialNo;

        @BindView(R.id.tv_part_no)
        TextView mPartNo;

        @BindView(R.id.tv_part_name)
        TextView mPartName;
        @BindView(R.id.tv_dob)
        TextView mDOB;
        @BindView(R.id.tv_gender)
        TextView mGender;
        @BindView(R.id.tv_polling_station)
        TextView mPollingStation;
        @BindView(R.id.tv_polling_date)
        TextView mPollingDate;

        @BindView(R.id.llCaptureLayout)
                LinearLayout mCaptureLayout;

        @BindView(R.id.llCaptureLayout2)
        LinearLayout mCaptureLayout2;

        @BindView(R.id.tvLocateOnMap)
        TextView tvLocateOnMap;
        @BindView(R.id.cardViewLocateOnMap)
        CardView cardViewLocateOnMap;

        @BindView(R.id.ivVerified)
        ImageView ivVerified;

        private Context context;

        public IncludeLayoutScreen1(Context context) {
            this.context = context;
        }


        public boolean validate() {


            return true;
        }

    }


    /**
     * Holds screen 2's inputs. The context supplies strings and, in validate, must be a
     * BaseActivity or the casts for the toast and snackbar throw.
     */
    static class IncludeLayoutScreen2 {


        @BindView(R.id.edtPollingStation)
        EditText edtPollingStation;
        @BindView(R.id.edtMobileNumber)
        EditText edtMobileNumber;
        @BindView(R.id.pwdTypeSpinner)
        AppCompatSpinner pwdTypeSpinner;
        @BindView(R.id.ivRememberMe)
        CheckBox ivRememberMe;


        private Context context;

        public IncludeLayoutScreen2(Context context) {
            this.context = context;
        }


        /**
         * Checks run in order and stop at the first failure: a non-blank polling station, a mobile
         * number of exactly 10 characters counted before trimming, a spinner position above 0 so
         * the first entry counts as no choice, then the checkbox ticked. Example: position 0 with
         * a valid number shows the disability type toast and returns false.
         */
        public boolean validate() {
            if (TextUtils.isEmpty(edtPollingStation.getText().toString().trim())) {
                edtPollingStation.setError(context.getString(R.string.please_enter_polling_no));
                edtPollingStation.requestFocus();
                return false;
            } else if (edtMobileNumber.getText().toString().length() != 10) {
                edtMobileNumber.setError("" + context.getString(R.string.please_enter_valid_number));
                edtMobileNumber.requestFocus();
                return false;
            }
            else if (pwdTypeSpinner.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.area_type_pwd));
                return false;
            }
            else if (!ivRememberMe.isChecked()) {
                    ((BaseActivity) context).showSnackBar(pwdTypeSpinner, context.getString(R.string.rememberme));
                    return false;
            }



            return true;
        }

    }

    /**
     * Holds screen 3's date, name and place views, which are read for validation and for the
     * preview.
     */
    static class IncludeLayoutScreen3 {


        @BindView(R.id.edtDate)
        TextView edtDate;

        @BindView(R.id.edtName)
        EditText edtName;
        @BindView(R.id.edtMyPlace)
        EditText edtMyPlace;
        private Context context;

        public IncludeLayoutScreen3(Context context) {
            this.context = context;
        }


        /**
         * The blank checks for name and then place run before the format checks, so an empty field
         * always reports the empty error first. After that the trimmed name must pass
         * hasNoTripleRepeat and the trimmed place must pass isAlphabeticSpace; the date field is
         * never checked.
         */
        public boolean validate() {
            if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                edtName.setError(context.getString(R.string.please_enter_name));
                edtName.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(edtMyPlace.getText().toString().trim())) {
                edtMyPlace.setError(context.getString(R.string.please_enter_my_place));
                edtMyPlace.requestFocus();
                return false;
            }
            else if (!InputValidator.hasNoTripleRepeat(edtName.getText().toString().trim())) {
                        edtName.setError("" + context.getString(R.string.please_enter_valid_name));
                        edtName.requestFocus();
                        return false;
            }
            else if (!InputValidator.isAlphabeticSpace(edtMyPlace.getText().toString().trim())) {
                edtMyPlace.setError(context.getString(R.string.please_enter_my_place_valid));
                edtMyPlace.requestFocus();
                return false;
            }



            return true;
        }

    }
}
