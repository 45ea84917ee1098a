/*
 * Shows a list of feedback questions from the server, collects one numeric answer per list
 * position, and submits them with an optional address. Answers arrive through the adapter callback
 * into two parallel lists kept sorted by position; the submit button checks them and sends them to
 * the server. A successful submit shows a dialog whose OK button moves the stored EVP status on
 * and opens the next screen. The skip button makes a similar move without submitting. Both choose
 * the next screen from ElectionPrefs.getEvpStatus.
 */
package com.dravevik.citizen.features.home.evp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.api.RetrofitClients;

import org.json.JSONObject;

import app.model.Question;
import app.model.QuestionAnswer;
import app.model.QuestionListResponse;
import app.model.ObjectResponse;
import app.model.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

import app.common.ElectionPrefs;
import app.common.AppUtils;
import app.core.ApiCallback;
import app.adapter.QuestionAdapter;

public class EVPFeedBackActivity extends BaseActivity implements ResultCallback {

    public static boolean feedbackEnabled=false;
    /**
     * Adapter position of the most recent answer, set inside the adapter callback before that
     * position is looked up in answeredPositions.
     */
    int selectedPosition;
    private RecyclerView feedbackList;
    private EditText buildingNameEditText, streetEditText, villageEditText, postOfficeEditText;
    private TextView familyTaggingButton, skipButton;
    private CardView cardViewDetails;
    private EditText pinCodeEditText;
    private String selfEpicNo, selfName;

    private List<Question> questions = new ArrayList<>();
    /**
     * Parallel to answeredPositions: entry i answers the question at adapter position
     * answeredPositions.get(i), and both lists stay in ascending position order.
     */
    private List<QuestionAnswer> answers = new ArrayList<>();
    private List<Integer> answeredPositions = new ArrayList<>();
    private List<String> selectedOptions = new ArrayList<>();

    /**
     * These stay empty unless validateAddressFields passes, so submitFeedback sends empty address
     * strings when the address branch is not taken.
     */
    private String buildingName = "", streetName = "", villageName = "", postOfficeName = "",
            pinCode = "";
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evpfedd_back);
        setUpToolbar("Polling Station Feedback", true);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initViews();
        setUpClickListeners();
        // Questions load only with a network connection; otherwise the list stays empty, and the
        // submit button then reports unanswered questions.
        if (AppUtils.isNetworkAvailable(context()))
            loadFeedbackQuestions();
        else
            AppUtils.showNetworkErrorDialog(context());
    }

    /**
     * Checks the five address fields in order and stops at the first blank one after trimming,
     * focusing it and showing its error. Only when all five are filled are the trimmed values
     * copied into the fields and submitFeedback called, so a partly filled form never submits.
     */
    private void validateAddressFields() {
        if (buildingNameEditText.getText().toString().trim().equals("")) {
            buildingNameEditText.requestFocus();
            buildingNameEditText.setError("Please enter name of building.");
        } else if (streetEditText.getText().toString().trim().equals("")) {
            streetEditText.requestFocus();
            streetEditText.setError("Please enter street/area name.");
        } else if (villageEditText.getText().toString().trim().equals("")) {
            villageEditText.requestFocus();
            villageEditText.setError("Please enter village details.");
        } else if (postOfficeEditText.getText().toString().trim().equals("")) {
            postOfficeEditText.requestFocus();
            postOfficeEditText.setError("Please enter post office details.");
        } else if (pinCodeEditText.getText().toString().trim().equals("")) {
            pinCodeEditText.requestFocus();
            pinCodeEditText.setError("Please enter pin code.");
        } else {
            buildingName = buildingNameEditText.getText().toString().trim();
            streetName = streetEditText.getText().toString().trim();
            villageName = villageEditText.getText().toString().trim();
            postOfficeName = postOfficeEditText.getText().toString().trim();
            pinCode = pinCodeEditText.getText().toString().trim();
            submitFeedback();
        }
    }

    /**
     * Fetches the question list and installs a new adapter for it. The adapter callback records
     * each answer into the sorted parallel lists that the submit button and submitFeedback read.
     */
    public void loadFeedbackQuestions() {
        showProgressDialog();
        Call<QuestionListResponse> call = RetrofitClients.getResultApiNewRetrofit().create(RestClient.class).getQuestion();
        call.enqueue(new ApiCallback<QuestionListResponse>(call, context()) {
            @Override
            public void onResponse(Call<QuestionListResponse> call, Response<QuestionListResponse> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    if (response.body().getSuccess()) {

                        // Replaces the question list, so its size becomes the count the submit
                        // button checks answers.size() against.
                        questions = response.body().getData();
                        RecyclerView.Adapter<QuestionAdapter.ViewHolder> adapter = new QuestionAdapter(context(), questions, new ResultCallback() {
                            @Override
                            public void onResult(int position, int questionId, String answer) {
                                selectedPosition = position;
                                QuestionAnswer questionAnswer = new QuestionAnswer(questionId, Integer.parseInt(answer));
                                int index = answeredPositions.indexOf(selectedPosition);
                                // A position already answered is updated in place. Its stored
                                // value is overwritten only when it is 1 or 2; any other stored
                                // value is kept.
                                if (index >= 0) {
                                    if (answers.get(index).getAnswer() == 1 || answers.get(index).getAnswer() == 2) {
                                        answers.get(index).setAnswer(Integer.parseInt(answer));
                                    }
                                } else {
                                    // Insertion sort step that keeps positions ascending. Example:
                                    // answeredPositions [0, 2, 5] and new position 3; the loop
                                    // passes 0 and 2 and stops at index 2, giving [0, 2, 3, 5],
                                    // and the answer goes in at the same index so the two lists
                                    // stay aligned.
                                    int insertAt = 0;
                                    while (insertAt < answeredPositions.size() && answeredPositions.get(insertAt) < selectedPosition)
                                        insertAt++;
                                    answeredPositions.add(insertAt, selectedPosition);
                                    answers.add(insertAt, questionAnswer);
                                }


                            }
                        });
                        feedbackList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A missing body means an HTTP error; the message comes from the error body's
                    // "errorMessage" key, and any parse failure is only printed.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMessage = jObjError.getString("errorMessage");
                        showToastMessage(errorMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<QuestionListResponse> call, Throwable t) {

                hideProgressDialog();
                showToastMessage("Server error! " + getResources().getString(R.string.error_message));
            }
        });
    }

    public void setUpClickListeners() {

        familyTaggingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires at least one question and as many answers as questions. Since each
                // position is stored once, that means every position was answered.
                if (!questions.isEmpty() && answers.size() >= questions.size()) {
                    // answers is sorted by position, so index 5 holds the answer for the sixth
                    // position; a value of 1 there makes the address fields required before
                    // submitting.
                    if (answers.get(5).getAnswer() == 1) {
                        validateAddressFields();
                    } else
                        submitFeedback();
                } else
                    showToast("Please answer all the your feedback questions!");
            }
        });

        // Skip never submits. Status 1 opens family tagging and leaves the status as it is; status
        // 3 or 4 sets 4 and opens the EVP dashboard; any other status does nothing.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ElectionPrefs.getEvpStatus(EVPFeedBackActivity.this) == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("newEvp", "EVPTREESEARCH");
                    bundle.putString("selfEpicNo", ElectionPrefs.getEpicNumber(EVPFeedBackActivity.this));
                    bundle.putString("selfName", ElectionPrefs.getUserName(EVPFeedBackActivity.this));
                    gotoActivityWithFinish(EVPFamilyTaggingDashboard.class, bundle);
                } else if (ElectionPrefs.getEvpStatus(EVPFeedBackActivity.this) == 4 || ElectionPrefs.getEvpStatus(EVPFeedBackActivity.this) == 3) {
                    ElectionPrefs.setEvpStatus(EVPFeedBackActivity.this, 4);
                    Bundle bundle = new Bundle();
                    gotoActivityWithFinish(EVPDashboard.class, bundle);
                }
            }
        });
    }

    /**
     * Reads the signed-in user's EPIC number and name from ElectionPrefs. submitFeedback later
     * upper-cases selfEpicNo, so it must be set before submitting.
     */
    public void initViews() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(Intent.EXTRA_INTENT);
        selfEpicNo = ElectionPrefs.getEpicNumber(this.context());
        selfName = ElectionPrefs.getUserName(this.context());
        feedbackList = (RecyclerView) findViewById(R.id.rvfeedback);
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(this);
        feedbackList.setLayoutManager(linearLayoutManager);
        familyTaggingButton = (TextView) findViewById(R.id.tvFamilyTagging);
        skipButton = (TextView) findViewById(R.id.tvFamilyTaggingSkip);
        buildingNameEditText = (EditText) findViewById(R.id.buildingnameET);
        streetEditText = (EditText) findViewById(R.id.streetET);
        villageEditText = (EditText) findViewById(R.id.villageET);
        postOfficeEditText = (EditText) findViewById(R.id.postOfficeET);
        pinCodeEditText = (EditText) findViewById(R.id.pinCodeET);
        cardViewDetails = (CardView) findViewById(R.id.cardViewDetails);
    }

    /**
     * Shows the address card when true and sets it to GONE, taking no layout space, when false.
     */
    public void setCardVisible(boolean isTrue) {
        if (isTrue) {

            cardViewDetails.setVisibility(View.VISIBLE);
        } else {

            cardViewDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty; answers come through the adapter's own anonymous callback instead.
     */
    @Override
    public void onResult(int position, int categoryId, String result) {

    }

    /**
     * The context is cast to BaseActivity, so callers must pass an activity of that type. The
     * dialog is built only while that activity is not finishing, and it is coloured green or red
     * by isSuccess.
     */
    public void showResultDialog(Context context, boolean isSuccess, Drawable drawableIcon, String title, String errorMessage, String buttonString) {
        if (context != null && !((BaseActivity) context).isFinishing()) {
            Dialog dialog = new Dialog(context, R.style.customDialog);
            dialog.setContentView(R.layout.dialog_complaint_result);

            Window window = dialog.getWindow();
            window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

            // a success dialog can't be dismissed with the back button
            if (isSuccess)
                dialog.setCancelable(false);
            else
                dialog.setCancelable(true);
            dialog.setTitle(null);

            LinearLayout llHeader = (LinearLayout) dialog.findViewById(R.id.ll_header);

            ImageView ivFace = (ImageView) dialog.findViewById(R.id.iv_face);
            TextView tvHeader = (TextView) dialog.findViewById(R.id.tv_header);
            TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
            TextView tvButtonOk = (TextView) dialog.findViewById(R.id.tv_button);
            TextView tvButtonCancel = (TextView) dialog.findViewById(R.id.tv_button_cancel);
            // Only the OK button is used; it dismisses the dialog and moves the flow on through
            // dismissAndNavigate.
            tvButtonCancel.setVisibility(View.GONE);
            if (isSuccess) {
                //Success
                llHeader.setBackgroundColor(context.getResources().getColor(R.color.dialog_green));
                tvButtonOk.setBackgroundResource(R.drawable.round_green);
            } else {
                //Failure
                llHeader.setBackgroundColor(context.getResources().getColor(R.color.dialog_red));
                tvButtonOk.setBackgroundResource(R.drawable.round_red);
            }


            ivFace.setImageDrawable(drawableIcon);
            ivFace.setVisibility(View.VISIBLE);
            tvHeader.setText(title);
            tvMessage.setText(errorMessage);
            tvButtonOk.setText(buttonString);

            tvButtonOk.setOnClickListener(view -> {
                dismissAndNavigate(dialog, view);
            });

            dialog.show();
        }
    }

    /**
     * Moves the flow on after a successful submit. Status 1 becomes 2 and opens family tagging;
     * status 3 or 4 becomes 3 and opens the EVP dashboard. The status is read again for each
     * check, so it is compared before being written.
     */
    private void dismissAndNavigate(Dialog dialog, View view) {
        dialog.dismiss();

        if (ElectionPrefs.getEvpStatus(this) == 1) {
            ElectionPrefs.setEvpStatus(this, 2);
            Bundle bundle = new Bundle();
            bundle.putString("newEvp", "EVPTREESEARCH");
            bundle.putString("selfEpicNo", ElectionPrefs.getEpicNumber(this));
            bundle.putString("selfName", ElectionPrefs.getUserName(this));
            gotoActivityWithFinish(EVPFamilyTaggingDashboard.class, bundle);
        } else if (ElectionPrefs.getEvpStatus(this) == 4 || ElectionPrefs.getEvpStatus(this) == 3) {
            ElectionPrefs.setEvpStatus(this, 3);
            Bundle bundle = new Bundle();
            gotoActivityWithFinish(EVPDashboard.class, bundle);
        }
    }

    public void submitFeedback() {
        showProgressDialog();
        // The pass key is the SHA-512 padded hash of the upper-cased EPIC number with the EVP
        // secret from getEvpApiSecureEci, itself upper-cased.
        String text = "" + selfEpicNo.toUpperCase();
        String apiHash = AppUtils.sha512Padded(text, getEvpApiSecureEci()).toUpperCase();
        Gson gson = new Gson();
        // All answers go to the server as one JSON array string in question order.
        String json = gson.toJson(answers);
        System.out.println(json);
        Call<ObjectResponse> call = RetrofitClients.getResultApiNewRetrofit().create(RestClient.class).sendQuestionFeedback(
                ElectionPrefs.getEpicNumber(this), apiHash, json, buildingName,
                streetName, villageName, postOfficeName, pinCode
        );
        System.out.println(call.toString());
        call.enqueue(new ApiCallback<ObjectResponse>(call, context()) {
            @Override
            public void onResponse(Call<ObjectResponse> call, Response<ObjectResponse> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    if (response.body().getSuccess()) {
                        if (firebaseAnalytics != null) {
                            Bundle bundle = new Bundle();
                            String click = "EVP_PSFEEDBACK";
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, click);
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, click);
                            firebaseAnalytics.logEvent("evp_feedback", bundle);
                        }

                        // With the success dialog up, the activity does not navigate until OK is
                        // pressed.
                        showResultDialog(context(),
                                true,
                                getResources().getDrawable(R.drawable.success_icon),
                                "",
                                "You have successfully submitted polling station feedback. Proceed for family tagging ."
                                , "OK");
                    } else {
                        // A body that reports failure closes the screen without a message.
                        System.out.println("err " + response.body().getData());
                        finish();
                    }
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMessage = jObjError.getString("errorMessage");
                        // The parsed message is not shown; both this path and a parse failure show
                        // the same generic toast.
                        showToastMessage("Server Error!");
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToastMessage("Server Error!");
                    }
                }
            }

            @Override
            public void onFailure(Call<ObjectResponse> call, Throwable t) {
                hideProgressDialog();
                System.out.println("Server Error" + t.getMessage());
                showToastMessage("Server error! " + getResources().getString(R.string.error_message));
            }
        });

    }
}
