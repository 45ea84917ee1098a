/*
 * Runs a two-step objection form about an electoral roll entry, then shows a timed preview and
 * submits it. onCreate binds the activity and two screen holders, reads the applicant and region
 * from a nested intent bundle, and marks step one. tvNext validates screen one and flips to screen
 * two, where its label turns to done; validating screen two opens a full-screen preview popup. The
 * preview's done action builds a JSON payload and enqueues it through a REST client. currentStep
 * and the flipper's displayed child together drive the progress marker and the button label.
 */
package com.dravevik.citizen.features.voter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.CdacAssembly;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerPakage.ConnectionHelper;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;
import com.dravevik.citizen.DataRepository.ApiClientProvider;
import com.dravevik.citizen.DataRepository.dataaccess.FormResponseDAO;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.mcc.CountdownListener;
import app.common.AppUtils;
import com.dravevik.citizen.utility.timer.CountdownTimer;
import app.core.PrefsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements CountdownListener so that the CountdownTimer posted in onTimerStart can report ticks
 * and its end back to this activity.
 */
public class VoterForm7Activity extends BaseActivity implements CountdownListener {

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvProgress1)
    TextView tvProgress1;
    @BindView(R.id.tvProgress2)
    TextView tvProgress2;
    @BindView(R.id.view_1)
    View view_1;
    /**
     * screen1 and screen2 are the included layouts inside viewFlipper. OnClick compares
     * getCurrentView against these references to tell which step is showing, and onCreate binds
     * the screen holders under them.
     */
    @BindView(R.id.screen1)
    View screenLayout1;
    @BindView(R.id.screen2)
    View screenLayout2;
    @BindView(R.id.ivBackward)
    ImageView ivBackward;
    // variables for preview screen
    private TextView timerView;
    /**
     * Created in onCreate. The countdown is posted on it, and cancelTimer empties its whole queue.
     */
    private Handler handler;
    private CountdownTimer timeoutTask;
    // declare variables to get data from intent
    private int lastChoice = -1;
    /**
     * stateList, cdacDistrict and cdacAssembly come from the intent bundle. showPreview and
     * submitForm read stateList and cdacDistrict directly, so both must be present in the bundle;
     * cdacAssembly may be absent.
     */
    private StateList stateList;
    CdacDistric cdacDistrict;
    private CdacAssembly cdacAssembly;
    private String applicantFirstName, applicantLastName;
    /**
     * The empty default is overwritten in onCreate by the bundle value, which Bundle.getString
     * returns as null when the key is missing.
     */
    private String applicantEmail="";
    private String applicantMobile;
    /**
     * Parsed from bundle strings in onCreate. A missing or non-numeric value makes
     * Integer.parseInt throw there, before any screen is used.
     */
    private int applicantPartNo, applicantSerialNo;
    private String applicantEpicNo="";

    private Unbinder unbinder;
    FirebaseAnalytics firebaseAnalytics;
    FormResponseDAO formResponseDAO;
    IncludeLayoutScreen1 screen1Layout;
    IncludeLayoutScreen2 screen2Layout;
    private PopupWindow previewPopup;
    /**
     * Raised by advanceProgress and lowered by revertProgress. When it equals the flipper's child
     * count, tvNext shows the done label that OnClick checks for.
     */
    private int currentStep;

    /**
     * Holder for the first screen's views, bound onto screenLayout1 in onCreate. Its context must
     * be a BaseActivity, because validation casts it to show toasts.
     */
    static class IncludeLayoutScreen1 {
        //declare all the variable of layout
        @BindView(R.id.edtName)
        TextInputEditText edtName;
        @BindView(R.id.edtSurname)
        TextInputEditText edtSurname;
        @BindView(R.id.edtPartNo)
        TextInputEditText edtPartNo;
        @BindView(R.id.edtSerialNo)
        TextInputEditText edtSerialNo;
        @BindView(R.id.edtEpicNo)
        TextInputEditText edtEpicNo;
        @BindView(R.id.radioButton1)
        RadioButton radioButton1;
        @BindView(R.id.radioButton2)
        RadioButton radioButton2;
        @BindView(R.id.radioButton3)
        RadioButton radioButton3;

        private Context context;

        public IncludeLayoutScreen1(Context context) {
            this.context = context;
        }

        /**
         * Checks run in a fixed order and stop at the first failure: required name, part number
         * and serial number, then one objection type, then format checks. Example: with a blank
         * part number and no radio button checked, only the part-number error appears; the radio
         * toast waits for the next press.
         */
        public boolean validateScreen1() {

            //validate name
            if (TextUtils.isEmpty(edtName.getText().toString().trim())
                   ) {
                edtName.setError("" + context.getString(R.string.please_enter_name));
                edtName.requestFocus();
                return false;
            }
            //validate part no

            if (TextUtils.isEmpty(edtPartNo.getText().toString().trim())
              ) {
                edtPartNo.setError("" + context.getString(R.string.please_enter_part_number));
                edtPartNo.requestFocus();
                return false;
            }

            //validate serial no

            if (TextUtils.isEmpty(edtSerialNo.getText().toString().trim())
                    ) {
                edtSerialNo.setError("" + context.getString(R.string.please_enter_serial_number));
                edtSerialNo.requestFocus();
                return false;
            }
            //validate objection type
            if (radioButton1.isChecked() == false &&
                    radioButton2.isChecked() == false &&
                    radioButton3.isChecked() == false) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_atleast_one_option));

                return false;
            }

            // Format checks come after the presence checks, so an empty name gets the empty-name
            // message, never the invalid-name one.
            if (!InputValidator.isValidName(edtName.getText().toString().trim())){

                edtName.setError(""+context.getString(R.string.please_enter_valid_name));
                edtName.requestFocus();

                return false;

            }

            // The surname is optional; an empty value skips its format check entirely.
            if (!TextUtils.isEmpty(edtSurname.getText().toString().trim()) &&
                    !InputValidator.isValidSurname(edtSurname.getText().toString().trim())) {

                edtSurname.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid));
                edtSurname.requestFocus();

                return false;


            }
            // The objected EPIC number is optional in the same way and is validated only when
            // non-empty.
            if (!TextUtils.isEmpty(edtEpicNo.getText().toString().trim()) &&

                    !InputValidator.isValidEpicNo(edtEpicNo.getText().toString().trim())) {

                edtEpicNo.setError(context.getString(R.string.please_enter_epic_no_valid));
                edtEpicNo.requestFocus();

                return false;
            }
            return true;
        }
    }

    /**
     * Holder for the second screen's views, bound onto screenLayout2 in onCreate. Like the first
     * holder, it needs a BaseActivity context for its toasts.
     */
    static class IncludeLayoutScreen2 {
        @BindView(R.id.spinnerReasonForObjection)
        AppCompatSpinner spinnerReasonForObjection;
        @BindView(R.id.edtPlace)
        EditText edtPlace;
        @BindView(R.id.edtDate)
        EditText edtDate;
        @BindView(R.id.checkBoxConfirmation)
        CheckBox checkBoxConfirmation;

        private Context context;

        public IncludeLayoutScreen2(Context context) {
            this.context = context;
        }

        /**
         * Order: reason, place, date, declaration checkbox, then place format. Example: a
         * malformed place with an unticked box shows the declaration toast first.
         */
        public boolean validateScreen2() {
            // Position 0 counts as no choice, so the adapter's first entry acts as a prompt and a
            // real reason starts at position 1. An empty spinner reports INVALID_POSITION, which
            // is negative, and also fails.
            if (spinnerReasonForObjection.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_choose_reason_for_objection));
                return false;
            }
            if (TextUtils.isEmpty(edtPlace.getText().toString().trim())) {
                edtPlace.setError(context.getString(R.string.please_enter_place_name));
                edtPlace.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(edtDate.getText().toString().trim())) {
                edtDate.setError(context.getString(R.string.please_enter_date));
                edtDate.requestFocus();
                return false;
            }
            if (checkBoxConfirmation.isChecked() == false) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_click_on_declaration));
                return false;
            }
            if (!InputValidator.isValidPlace(edtPlace.getText().toString().trim())) {

                edtPlace.setError(context.getString(R.string.please_enter_my_place_valid));
                edtPlace.requestFocus();
                return false;
            }

            return true;
        }
    }

    /**
     * One handler serves both back and next. The next action is chosen by tvNext's current label,
     * not by currentStep directly.
     */
    @OnClick({R.id.ivBackward, R.id.tvNext})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackward:
                onBackPressed();
                break;
            case R.id.tvNext:

                // The done label, matched ignoring case, marks the last step; advanceProgress sets
                // it once currentStep reaches the child count. Only on screen two does this branch
                // validate and open the preview.
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.done))) {

                    if (AppUtils.isNetworkAvailable(context())) {
                        if (viewFlipper.getCurrentView() == screenLayout2) {
                            if (screen2Layout.validateScreen2()) {
                                showPreview();
                            }
                        }
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }


                } else {
                    // On screen one, a valid form flips forward and only then calls
                    // advanceProgress, which reads getDisplayedChild to recolor the step-one
                    // marker. With two children: onCreate leaves currentStep at 1; after showNext
                    // the displayed child is 1, so currentStep becomes 2, equals the count, and
                    // tvNext reads done.
                    if (viewFlipper.getCurrentView() == screenLayout1) {

                        if (screen1Layout.validateScreen1()) {
                            viewFlipper.showNext();
                            advanceProgress();
                        }

                    }
                }
                break;
        }
    }

    /**
     * Builds a full-screen focusable popup from the preview layout, fills it from the bundle
     * fields and both screens, and wires the done and close actions. It is reached only after
     * validateScreen2 succeeds with network available.
     */
    private void showPreview() {     // display preview screen
        LayoutInflater inflater = (LayoutInflater) context().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.form_7_preview_layout, null);
        previewPopup = new PopupWindow(context());
        previewPopup.setContentView(view);
        previewPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        previewPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        previewPopup.setFocusable(true);
        previewPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));
        // The popup is shown before its fields are filled; the text set below still appears
        // because the views are live.
        previewPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        LinearLayout contentLayout = view.findViewById(R.id.llContentMain);
        ImageView closeIcon = view.findViewById(R.id.ivClose);
        TextView titleText = view.findViewById(R.id.tvTitle);
        // Kept in a field because onTimerStart and onTimerTick update it after this method
        // returns.
        timerView = view.findViewById(R.id.tvTimer);
        titleText.setText(getString(R.string.form_7) + " " +
                getString(R.string.preview));
        // variables to set data in preview
        TextView tvState = view.findViewById(R.id.tvState);
        TextView tvDistrict = view.findViewById(R.id.tvDistrict);
        TextView tvAC = view.findViewById(R.id.tvACName);
        TextView applicantName = view.findViewById(R.id.tvNameOfApplicant);
        TextView applicantSurname = view.findViewById(R.id.tvSurnameOfApplicant);
        TextView applicantPartNo = view.findViewById(R.id.tvPartNoElectoralRoll);
        TextView applicantSerialNo = view.findViewById(R.id.tvSerialNoElectoralRoll);
        TextView applicantEmail = view.findViewById(R.id.tvEmailId);
        TextView applicantMobile = view.findViewById(R.id.tvMobileNumber);
        TextView applicantEpicNo = view.findViewById(R.id.tvEpicNo);
        TextView voterName = view.findViewById(R.id.tvObjectedNameOfApplicant);
        TextView voterSurname = view.findViewById(R.id.tvObjectedSurnameOfApplicant);
        TextView voterPartNo = view.findViewById(R.id.tvObjectedPartNoElectoralRoll);
        TextView voterSerialNo = view.findViewById(R.id.tvObjectedSerialNoElectoralRoll);
        TextView voterEpicNo = view.findViewById(R.id.tvObjectedEpicNo);
        TextView objectionType = view.findViewById(R.id.tvObjectionType);
        TextView reasonForObjection = view.findViewById(R.id.tvReasonForObjection);
        TextView place = view.findViewById(R.id.tvPlace);
        TextView date = view.findViewById(R.id.tvDate);

        // Without a network, the popup is dismissed at once, but the code below still fills the
        // dismissed view's fields.
        if (AppUtils.isNetworkAvailable(context())){
            ConnectionHelper.checkConnection(this,this);
        }else {
            showToast(""+getString(R.string.check_network));
            previewPopup.dismiss();
        }

        // add data in preview fields

        tvState.setText(
                "" + stateList.toString());

        tvDistrict.setText("" + cdacDistrict.getText());
        // The assembly row is filled only when one was passed; otherwise it keeps whatever the
        // layout holds.
        if (cdacAssembly != null && cdacAssembly.toString() != null) {
            tvAC.setText(
                    "" + cdacAssembly.toString());
        }
        // get applicant details from intent
        applicantName.setText("" + this.applicantFirstName);
        applicantSurname.setText("" + this.applicantLastName);
        // Part and serial numbers print as the parsed integers, so a bundle value of "007" shows
        // as 7.
        applicantPartNo.setText("" +this.applicantPartNo );
        applicantSerialNo.setText("" + this.applicantSerialNo);
        applicantEmail.setText("" + this.applicantEmail);
        applicantMobile.setText("" + this.applicantMobile);

        // An empty or missing applicant EPIC number hides its whole row instead of showing a
        // blank.
        if (this.applicantEpicNo != null && !this.applicantEpicNo.isEmpty()) {
            applicantEpicNo.setText("" + this.applicantEpicNo);
        } else {
            view.findViewById(R.id.llEpicNo).setVisibility(View.GONE);
        }

        //get details of voter from current screen ( screen 1 )
        voterName.setText("" + screen1Layout.edtName.getText().toString().trim());
        voterSurname.setText("" + screen1Layout.edtSurname.getText().toString().trim());
        // Objected part and serial numbers are shown as typed, untrimmed; submitForm sends them as
        // integers.
        voterPartNo.setText("" +  screen1Layout.edtPartNo.getText().toString());
        voterSerialNo.setText("" + screen1Layout.edtSerialNo.getText().toString());
        if (!screen1Layout.edtEpicNo.getText().toString().trim().isEmpty()) {
            voterEpicNo.setText("" + screen1Layout.edtEpicNo.getText().toString());
        } else {

            view.findViewById(R.id.llObjectedEpicNo).setVisibility(View.GONE);
        }
        // Radio buttons are tested in order and the first checked one wins; validateScreen1 has
        // already required at least one.
        if (screen1Layout.radioButton1.isChecked()) {
            objectionType.setText("" + screen1Layout.radioButton1.getText());
        }
        else if (screen1Layout.radioButton2.isChecked()) {
            objectionType.setText("" + screen1Layout.radioButton2.getText());
        }
        else if (screen1Layout.radioButton3.isChecked()) {
            objectionType.setText("" + screen1Layout.radioButton3.getText());
        }
        // get details from current screen (screen2)
        reasonForObjection.setText("" + screen2Layout.spinnerReasonForObjection.getSelectedItem().toString());
        place.setText("" +screen2Layout.edtPlace.getText().toString() );
        date.setText("" + screen2Layout.edtDate.getText().toString());



        // The popup closes first, and the form is submitted only with network. The timer is
        // cancelled either way, which also drops anything else queued on handler.
        view.findViewById(R.id.tvDone).setOnClickListener(v -> {
            previewPopup.dismiss();
            if(AppUtils.isNetworkAvailable(context())) {
                submitForm();
            }
            else {
                showToast(""+getString(R.string.check_network));
            }
            cancelTimer();
        });
        // Closing discards the preview without submitting; the entered screens stay as they were.
        closeIcon.setOnClickListener(v -> {
            previewPopup.dismiss();
            cancelTimer();
        });

    }

    /**
     * Reached through CountdownListener. It needs handler from onCreate; otherwise only the timer
     * view is revealed.
     */
    @Override
    public void onTimerStart() {
        if (timerView != null) {
            timerView.setVisibility(View.VISIBLE);
        }
        if (handler != null) {
            // A fresh CountdownTimer is created on every call and registered with this activity as
            // its listener.
            timeoutTask = new CountdownTimer(handler, 100000L, context());
            timeoutTask.setListener(this);
            handler.removeCallbacks(timeoutTask);
            // The remaining time is overridden to 5 * 60 * 1000 = 300000 ms, i.e. five minutes,
            // before the first post 100 ms later.
            timeoutTask.timeRemaining = 5 * 60 * 1000L;
            handler.postDelayed(timeoutTask, 100L);
        }
    }

    /**
     * Passing null to removeCallbacksAndMessages clears every pending runnable and message on
     * handler, not only the countdown task.
     */
    public void cancelTimer() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * On screen two, back returns to screen one; on screen one, it asks for confirmation instead
     * of finishing right away.
     */
    @Override
    public void onBackPressed() {
        if (viewFlipper.getDisplayedChild() > 0) {
            // revertProgress runs before showPrevious, because it checks for displayed child 1 to
            // undo the step-two marker and currentStep.
            revertProgress();
            viewFlipper.showPrevious();
        } else {
            AppUtils.showGoBackDialog(context(), getString(R.string.are_sure_to_go_back));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voter_form7);
        unbinder = ButterKnife.bind(this);
        handler = new Handler();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        formResponseDAO = new FormResponseDAO(context());
        screen1Layout = new IncludeLayoutScreen1(context());
        screen2Layout = new IncludeLayoutScreen2(context());
        // Binding each holder against its own included root limits its view lookups to that
        // screen.
        ButterKnife.bind(screen1Layout, screenLayout1);
        ButterKnife.bind(screen2Layout, screenLayout2);
        // The date field is prefilled with today's date, so validateScreen2 finds it non-empty
        // unless the user clears it.
        screen2Layout.edtDate.setText("" + AppUtils.getCurrentDate());
        // Marks step one: with displayed child 0, no marker is recolored and currentStep goes from
        // 0 to 1.
        advanceProgress();
        if (getIntent() != null) {

            // The values come from a Bundle nested under Intent.EXTRA_INTENT. Its getters are
            // called directly, so the launching screen must supply this bundle.
            Bundle bundle = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
            stateList = (StateList) bundle.getSerializable(VoterCorrectionOfEntriesActivity.EXTRA_STATE);
            cdacDistrict = (CdacDistric) bundle.getSerializable(VoterCorrectionOfEntriesActivity.EXTRA_DISTRICT);
            cdacAssembly = (CdacAssembly) bundle.getSerializable(VoterCorrectionOfEntriesActivity.EXTRA_ASSEMBLY);
            applicantFirstName = bundle.getString(VoterCorrectionOfEntriesActivity.EXTRA_FIRST_NAME);
            applicantLastName = bundle.getString(VoterCorrectionOfEntriesActivity.EXTRA_LAST_NAME);
            applicantPartNo = Integer.parseInt(bundle.getString(VoterCorrectionOfEntriesActivity.EXTRA_PART_NO));
            applicantSerialNo = Integer.parseInt(bundle.getString(VoterCorrectionOfEntriesActivity.EXTRA_SERIAL_NO));
            applicantEmail = bundle.getString(VoterCorrectionOfEntriesActivity.EXTRA_EMAIL);
            applicantMobile = bundle.getString(VoterCorrectionOfEntriesActivity.EXTRA_MOBILE);
            // The default keeps applicantEpicNo non-null, so showPreview's emptiness check works
            // when the key is missing.
            applicantEpicNo = bundle.getString(VoterCorrectionOfEntriesActivity.EXTRA_EPIC_NO, "");
        }
    }

    /**
     * The popup is dismissed while the activity's window still exists. cancelTimer afterwards
     * stops pending countdown posts from arriving after destruction.
     */
    @Override
    protected void onDestroy() {
        if (previewPopup != null && previewPopup.isShowing()) {
            previewPopup.dismiss();
        }
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        cancelTimer();
    }

    /**
     * When the countdown ends, the preview closes without submitting and all queued handler work
     * is dropped.
     */
    @Override
    public void onTimerFinish() {
        if (previewPopup != null) {
            previewPopup.dismiss();
        }
        cancelTimer();
    }

    @Override
    public void onTimerTick(String time) {
        if (timerView != null) {
            timerView.setText("" + time);
        }
    }


    /**
     * Builds the request JSON from the bundle values and both screens, wraps it with formType in a
     * map, and enqueues it. FormSubmitCallback receives this activity, the call, a context and the
     * JSON, so the response is handled there.
     */
    private void submitForm() {

        JSONObject formJson = new JSONObject();
        try {
            String objectiontype = "";

            // The checked radio button maps to the code OT, OD or SD, tested in that order; none
            // checked would leave an empty string.
            if (screen1Layout.radioButton1.isChecked()) {
                 objectiontype="OT";
            }
            else if (screen1Layout.radioButton2.isChecked()) {
                objectiontype="OD";
            }
            else if (screen1Layout.radioButton3.isChecked()) {
                objectiontype="SD";
            }

            formJson.put("form_type", "form7");
            formJson.put("ST_CODE", "" + stateList.getValue());
            // AC_NO falls back in order: the assembly's number if present, then 1 when the state
            // value equals U01 ignoring case, else 0.
            if (cdacAssembly != null && cdacAssembly.getAcNo() != null)
                formJson.put("AC_NO", cdacAssembly.getAcNo());
            else if (stateList != null && stateList.getValue().equalsIgnoreCase("U01")) {
                formJson.put("AC_NO", 1);
            } else
                formJson.put("AC_NO", 0);
            // add objectiontype
            formJson.put("OBJECTION_TYPE", "" + objectiontype);
            // Dots are stripped before trimming, so " A. Kumar " becomes "A Kumar".
            formJson.put("APPLICANT_FMNAME_EN", applicantFirstName.replace(".", "").trim());
            formJson.put("APPLICANT_LASTNAME_EN", "" + applicantLastName.replace(".", "").trim());
            formJson.put("APPLICANT_PART_NO", applicantPartNo);
            formJson.put("APPLICANT_SLNO_INPART", applicantSerialNo);
            formJson.put("APPLICANT_EPIC_NO", "" + applicantEpicNo);
            formJson.put("OBJECTED_FMNAME", "" + screen1Layout.edtName.getText().toString().trim());
            formJson.put("OBJECTED_LNAME", "" + screen1Layout.edtSurname.getText().toString().trim());
            // Part and serial numbers are sent as integers parsed from the raw field text, while
            // the EPIC number and names stay strings.
            formJson.put("OBJECTED_PART_NO", Integer.parseInt(screen1Layout.edtPartNo.getText().toString()));
            formJson.put("OBJECTED_SLNO_INPART", Integer.parseInt(screen1Layout.edtSerialNo.getText().toString()));
            formJson.put("OBJECTED_EPIC_NO","" + screen1Layout.edtEpicNo. getText().toString());
            formJson.put("APPLICANT_MOBILE_NO", applicantMobile);
            formJson.put("APPLICANT_EMAIL_ID", applicantEmail);
            // ObjectionReason is the first character of the chosen spinner item, upper-cased; an
            // item text "xyz" would send "X".
            String reason= "" + screen2Layout.spinnerReasonForObjection.getSelectedItem().toString().toUpperCase().charAt(0);
            formJson.put("ObjectionReason",reason);
            formJson.put("APPLICANT_PLACE", screen2Layout.edtPlace.getText().toString());
            formJson.put("APPLICANT_DATE", screen2Layout.edtDate.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("formJson", formJson);
        jsonParams.put("formType", "form7");

        // Within this method, only the catch path below hides the progress dialog; the enqueued
        // path hands off to FormSubmitCallback.
        showProgressDialog();
        try {
            Call objectCall = ApiClientProvider.getClient().create(RestClient.class)
                    .submitNewVoterRegistationWithToken(PrefsHelper.getString(context(), "AUTHENTICATION_TOKEN"), jsonParams);
            FormSubmitCallback callback = new FormSubmitCallback(this,objectCall, context(), formJson);
            objectCall.enqueue(callback);
        } catch (Exception err) {
            hideProgressDialog();
            err.printStackTrace();
        }
    }

    /**
     * Called before showPrevious, so displayed child 1 means leaving screen two: the marker
     * returns to its plain shape and currentStep drops. With two children, currentStep goes from 2
     * to 1, below the count, so tvNext reads next again.
     */
    private void revertProgress() {
        if (viewFlipper.getDisplayedChild() == 1) {
            tvProgress1.setBackgroundResource(R.drawable.round_shape);
            view_1.setBackgroundResource(R.color.drak_shadow_color);
            currentStep--;

        }
        if (currentStep < viewFlipper.getChildCount()) {

            tvNext.setText(getResources().getString(R.string.next));
        }
    }

    /**
     * Called after showNext, except in onCreate. Reaching displayed child 1 darkens the step-one
     * marker and connector, and the label flips to done only when currentStep equals the child
     * count.
     */
    private void advanceProgress() {
        if (viewFlipper.getDisplayedChild() == 1) {
            tvProgress1.setBackgroundResource(R.drawable.round_shape_dark);
            view_1.setBackgroundResource(R.color.pink_shadow_color_with_alpha);
        }
        currentStep++;
        if (viewFlipper.getChildCount() == currentStep) {

            tvNext.setText(getResources().getString(R.string.done));
        }
    }

}
