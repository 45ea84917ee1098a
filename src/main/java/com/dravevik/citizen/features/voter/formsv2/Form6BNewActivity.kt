package com.dravevik.citizen.features.voter.formsv2

import app.voter.BaseResponse
import app.voter.CorrectionFormRecord
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.Unbinder
import com.dravevik.citizen.BaseActivity
import com.dravevik.citizen.R
import com.dravevik.citizen.DataRepository.Model.FormSevenNewResponse
import com.dravevik.citizen.DataRepository.RestClient
import com.github.drjacky.imagepicker.ImagePicker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import app.core.FirestoreHelper
import com.dravevik.citizen.utility.ImageUtils
import app.core.UiUtils
import app.core.MultipartUtils
import com.dravevik.citizen.features.voter.InputValidator
import io.reactivex.Observable
import com.dravevik.citizen.utility.timer.CountdownTimer
import app.api.RetrofitClients
import androidx.activity.result.contract.ActivityResultContracts
import app.common.AppUtils
import app.imagecache.ImageCache
import com.dravevik.citizen.DataRepository.ServerPakage.TransliterationHelper
import com.dravevik.citizen.features.home.mcc.CountdownListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.observers.DisposableObserver
import `in`.gov.dravevik.garuda.e2.repo.TRestClient
import `in`.gov.dravevik.garuda.model.formsModel.ChangeRequest
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.model.formsModel.NewFormsRequest
import `in`.gov.dravevik.garuda.service.ElectorsRoomDatabase
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Implements CountdownListener so the OTP countdown can report ticks and its finish. It also
 * implements Callback<ElectroleSearchUpdate>, so Aadhaar verification results arrive in this
 * activity's own onResponse and onFailure.
 */
class Form6BNewActivity : BaseLocationActivity(), CountdownListener, Callback<ElectroleSearchUpdate> {
    /**
     * Registered as a field initializer because an activity must register result launchers before
     * it is started. On RESULT_OK it treats the returned URI's path as a local file, records it in
     * fileUri and filePath, shows the file name in the pending path view and hands the file to
     * handleSelectedFile. A cancelled pick changes nothing.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data!!

            fileUri=uri
            // The URI's path part is used directly as a file system path.
            val file = File(uri.path!!)
            this.filePath = file.absolutePath.toString()
            if (includedScreen2.docProofPathView != null) {
                includedScreen2.docProofPathView!!.visibility = View.VISIBLE
                // Shows the name from the last '/' on, slash included: for a path ending in
                // "/cache/IMG_1.jpg" the label reads "/IMG_1.jpg".
                includedScreen2.docProofPathView!!.text = filePath!!.substring(filePath!!.lastIndexOf("/"))
            }
            if (includedScreen2.docProofPathView != null) {
                includedScreen2.docProofPathView!!.visibility = View.VISIBLE
                includedScreen2.docProofPathView!!.text = filePath!!.substring(filePath!!.lastIndexOf("/"))
            }
            // handleSelectedFile compresses and encodes this file and then deletes it, so filePath
            // names a removed file afterwards.
            handleSelectedFile(filePath!!, file)
        }
    }

    private var fileUri: Uri? = null
    private  var filePath: String? = null // hold only the absolute local path
    /**
     * Multipart body of the compressed proof image. submitForm takes the upload chain only when
     * this is non-null, and every toggle of checkAadhaar resets it to null.
     */
    private var filePart: MultipartBody.Part? = null

    /**
     * Assigned in onCreate from the voter portal Retrofit instance; the OTP and submit calls
     * create their own TRestClient instead.
     */
    lateinit var restClient: RestClient

    /**
     * Created in onCreate, so it runs on the main looper. It carries the OTP countdown, and
     * clearAll drops every pending callback on it.
     */
    private lateinit var handler: Handler
    private lateinit var includedScreen1: IncludeLayoutScreen1
    private lateinit var includedScreen2: IncludeLayoutScreen2
    /**
     * Counts the screens reached. onCreate's goToNextScreen call makes it 1, each Next adds one
     * and Back subtracts one; tvNext reads Done once it equals the flipper's child count.
     */
    private var screenIndex = 0
    private var unbinder: Unbinder? = null

    /**
     * Elector record from the launching intent. Screen 1, the document list, transliteration, the
     * preview and submission all dereference it with !!, so it must be set before
     * populateFormFields and popupDocument run.
     */
    private var formResponse: FormSevenNewResponse? = null
    /**
     * The popup views below are bound by showMobileVerification and read by the OTP callbacks and
     * timer. Reading them before the popup has ever been opened throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mobilePopup: PopupWindow
    private lateinit var otpInput: EditText
    private lateinit var mobileInput: EditText
    private lateinit var verifyButton: Button
    private lateinit var otpLayout: RelativeLayout
    private lateinit var resendText: TextView
    /**
     * Decides what the popup's verify button does: false requests an OTP, true checks the typed
     * OTP. It becomes true after a successful request or a rejected OTP, and false after a
     * verified OTP, when the timer finishes or when the popup is closed.
     */
    private var otpSent: Boolean = false
    private lateinit var timerText: TextView
    /**
     * Rebound by each showFormPreview call; the close and Done handlers dismiss the most recent
     * preview.
     */
    private lateinit var previewPopup: PopupWindow
    private lateinit var analytics: FirebaseAnalytics
    private var defaultText: String = ""
    /**
     * Raw entries of the chosen document array, in "type-label" form. The spinner shows the text
     * after the first '-' and submitForm sends the text before it, both indexed by spinner
     * position, so the two lists must stay in the same order.
     */
    private var documentNames: ArrayList<String>? = null

    @BindView(R.id.ivBackward)
    lateinit var ivBackward: ImageView

    @BindView(R.id.screen1)
    lateinit var screenLayout1: View

    @BindView(R.id.screen2)
    lateinit var screenLayout2: View

    @BindView(R.id.tvNext)
    lateinit var tvNext: TextView

    @BindView(R.id.viewFlipper)
    lateinit var viewFlipper: ViewFlipper
    /**
     * Rebuilt by every startOtpTimer call; the isInitialized check covers the first start, when
     * there is nothing to remove.
     */
    private lateinit var otpTimer: CountdownTimer


    /**
     * Holds the read-only views of screen 1, which populateFormFields fills.
     * ButterKnife.bind(includedScreen1, screenLayout1) in onCreate assigns them through the
     * matching _ViewBinding class, and they stay null until then.
     */
    class IncludeLayoutScreen1(private val context: Context) {
        @BindView(R.id.ivVerified)
        @JvmField
        var ivVerified: ImageView? = null

        @BindView(R.id.tv_state)
        @JvmField
        var mStateName: TextView? = null

        @BindView(R.id.tv_district)
        @JvmField
        var mDistrictName: TextView? = null

        @BindView(R.id.tv_assembly_constituency)
        @JvmField
        var mAssemblyConstituency: TextView? = null

        @BindView(R.id.tv_parliamentary_constituency)
        @JvmField
        var mParliamentaryConstituency: TextView? = null

        @BindView(R.id.tv_name)
        @JvmField
        var mVoterName: TextView? = null

        @BindView(R.id.tv_gender)
        @JvmField
        var mGender: TextView? = null

        @BindView(R.id.tv_epic_no)
        @JvmField
        var mEpicNo: TextView? = null

        @BindView(R.id.tv_father_husband_name)
        @JvmField
        var mFatherHusbandname: TextView? = null

        @BindView(R.id.tv_serial_no)
        @JvmField
        var mSerialNo: TextView? = null

        @BindView(R.id.tv_part_no)
        @JvmField
        var mPartNo: TextView? = null

        @BindView(R.id.tv_part_name)
        @JvmField
        var mPartName: TextView? = null

        @BindView(R.id.tv_polling_station)
        @JvmField
        var mPollingStation: TextView? = null

        @BindView(R.id.tv_polling_date)
        @JvmField
        var mPollingDate: TextView? = null

        @BindView(R.id.tv_last_updated_on)
        @JvmField
        var mLastUpdatedOn: TextView? = null

        @BindView(R.id.lin_district)
        @JvmField
        var lin_district: LinearLayout? = null

        @BindView(R.id.tv_dob)
        @JvmField
        var mDOB: TextView? = null

        @BindView(R.id.tvLocateOnMap)
        @JvmField
        var tvLocateOnMap: TextView? = null

        @BindView(R.id.cardViewLocateOnMap)
        @JvmField
        var cardViewLocateOnMap: CardView? = null

        @BindView(R.id.mineDocuments)
        @JvmField
        var mineDocuments: ImageView? = null

        @BindView(R.id.llCaptureLayout)
        @JvmField
        var mCaptureLayout: LinearLayout? = null

        @BindView(R.id.llCaptureLayout2)
        @JvmField
        var mCaptureLayout2: LinearLayout? = null

        /**
         * Always returns true, so Next on screen 1 always advances.
         */
        fun validateScreen(): Boolean {
            return true
        }
    }

    /**
     * Holds the editable views of screen 2 plus the proof image state. The context must be the
     * hosting activity, because validateInputs casts it to BaseLocationActivity and BaseActivity
     * to show messages.
     */
    class IncludeLayoutScreen2(context: Context) {

        private val context: Context
        @BindView(R.id.edtName)
        @JvmField
        var edtNameOfApplicant: EditText? = null

        @BindView(R.id.edtNameRegional)
        @JvmField
        var edtNameOfApplicantRegional: EditText? = null

        @BindView(R.id.edtAc)
        @JvmField
        var edtAc: EditText? = null

        @BindView(R.id.edtEpicNo)
        @JvmField
        var edtEpicNo: EditText? = null

        @BindView(R.id.edtAadhaar)
        @JvmField
        var edtAadhaar: EditText? = null

        @BindView(R.id.checkAadhaar)
        @JvmField
        var checkAadhaar: CheckBox? = null

        @BindView(R.id.edtMyPlace)
        @JvmField
        var edtMyPlace: EditText? = null

        @BindView(R.id.edtDate)
        @JvmField
        var edtDate: TextView? = null

        @BindView(R.id.edtEmailId)
        @JvmField
        var edtEmailId: EditText? = null

        @BindView(R.id.edtMobileNumber)
        @JvmField
        var edtMobileNumber: EditText? = null

        @BindView(R.id.docAttachVisibility)
        @JvmField
        var docAttachVisibility: LinearLayout? = null

        @BindView(R.id.tvNoDocumentLabel)
        @JvmField
        var tvNoDocumentLabel: TextView? = null

        @BindView(R.id.tvAttachDocumentLabel)
        @JvmField
        var tvAttachDocumentLabel: TextView? = null

        @BindView(R.id.spinner6BDocument)
        @JvmField
        var spinner6BDocument: AppCompatSpinner? = null

        @BindView(R.id.tvDocProofFilePath)
        @JvmField
        var tvDocProofFilePath: TextView? = null

        @BindView(R.id.docView)
        @JvmField
        var docView: LinearLayout? = null

        @BindView(R.id.imageDocPhotograph)
        @JvmField
        var imageDocPhotograph: ImageView? = null

        @BindView(R.id.docImageVisibility)
        @JvmField
        var docImageVisibility: LinearLayout? = null

        @BindView(R.id.tv_preview_doc)
        @JvmField
        var tvPreviewDoc: TextView? = null

        @BindView(R.id.btnAadhaarVerify)
        @JvmField
        var btnAadhaarVerify: TextView? = null

        @BindView(R.id.btnMobileVerify)
        @JvmField
        var btnMobileVerify: TextView? = null

        @BindView(R.id.checkAadhaarConsent)
        @JvmField
        var checkAadhaarConsent: TextView? = null

        /**
         * Base64 text of the compressed proof image, written by handleSelectedFile and reset to an
         * empty string whenever checkAadhaar changes. validateInputs requires it when checkAadhaar
         * is checked, and the preview decodes it.
         */
        var docImageData: String? = null

        /**
         * Set to tvDocProofFilePath when docView is tapped and cleared after handleSelectedFile
         * stores an image, so only a picker result that follows a docView tap is kept. The picker
         * callback also writes the file name into this view.
         */
        var docProofPathView: TextView? = null

        init {
            this.context = context
        }

        /**
         * Checks fields in a fixed order and stops at the first failure: it sets an error and
         * focus on that field, or shows a message, and returns false. With checkAadhaar unchecked
         * an Aadhaar number is required and must pass InputValidator; with it checked, a document
         * type and an attached image are required instead. The mobile number is always required
         * and must also be verified, while email is checked only when filled in.
         */
        fun validateInputs(): Boolean {
            if (TextUtils.isEmpty(edtNameOfApplicant!!.text.toString().trim())) {
                edtNameOfApplicant!!.error = "" + context.getString(R.string.please_enter_name)
                edtNameOfApplicant!!.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtNameOfApplicantRegional!!.text.toString().trim())) {
                edtNameOfApplicantRegional!!.error = "" + context.getString(R.string.please_enter_name)
                edtNameOfApplicantRegional!!.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtAc!!.text.toString().trim())) {
                edtAc!!.error = "" + context.getString(R.string.enter_ac)
                edtAc!!.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtEpicNo!!.text.toString().trim())) {
                edtEpicNo!!.error = "" + context.getString(R.string.please_enter_epic_no)
                edtEpicNo!!.requestFocus()
                return false
            }
            if (!checkAadhaar!!.isChecked && TextUtils.isEmpty(edtAadhaar!!.text.toString().trim())) {
                edtAadhaar!!.error = "" + context.getString(R.string.error_enter_aadhaar)
                edtAadhaar!!.requestFocus()
                return false
            }
            if (!checkAadhaar!!.isChecked && !InputValidator.isValidAadhaar(edtAadhaar!!.text.toString().trim())) {
                edtAadhaar!!.error = "" + context.getString(R.string.enter_valid_aadhaar)
                edtAadhaar!!.requestFocus()
                return false
            }
            // Position 0 fails this check, so with checkAadhaar checked the user must choose the
            // second array entry or a later one.
            if (checkAadhaar!!.isChecked && spinner6BDocument!!.selectedItemPosition <= 0) {
                (context as BaseLocationActivity).showCustomToast("" + context.getString(R.string.select_doc_electoral_roll))
                return false
            }

            if (TextUtils.isEmpty(edtMobileNumber!!.text.toString().trim())) {
                edtMobileNumber!!.error = "" + context.getString(R.string.please_enter_either_mobile_or_relative)
                edtMobileNumber!!.requestFocus()
                return false
            }
            // Catches non-empty numbers shorter than ten characters, for example "98765" (length
            // 5), before UiUtils.isValidPhone sees them. Numbers of ten or more characters go on
            // to that check.
            if (edtMobileNumber!!.text.toString().trim().length > 0 && edtMobileNumber!!.text.toString().trim().length < 10) {
                edtMobileNumber!!.error = "" + context.getString(R.string.please_enter_either_mobile_or_relative)
                edtMobileNumber!!.requestFocus()
                return false
            }
            if (edtMobileNumber!!.text.toString().trim().length > 0 && !UiUtils.isValidPhone(edtMobileNumber!!.text.toString().trim())) {
                edtMobileNumber!!.error = "" + context.getString(R.string.please_enter_valid_mobile)
                edtMobileNumber!!.requestFocus()
                return false
            }
            // Email is optional: an empty field skips the check.
            if (!TextUtils.isEmpty(edtEmailId!!.text.toString().trim()) && !UiUtils.isValidEmail(edtEmailId!!.text.toString().trim())) {
                edtEmailId!!.error = "" + context.getString(R.string.please_enter_valid_email)
                edtEmailId!!.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtMyPlace!!.text.toString().trim())) {
                edtMyPlace!!.error = context.getString(R.string.please_enter_my_place)
                edtMyPlace!!.requestFocus()
                return false
            }
            if (checkAadhaar!!.isChecked && TextUtils.isEmpty(docImageData)) {
                (context as BaseActivity).showToastMessage("" + context.getString(R.string.upload_doc_for))
                return false
            }

            // The tag is "TRUE" only after verifyMobileOtp succeeds. The mobile text watcher
            // resets it to null whenever the field again holds a valid ten-character number, so
            // editing a verified number demands a new verification.
            if(edtMobileNumber!!.getTag()==null){
                (context as BaseActivity).showToastMessage(context.getString(R.string.error_mobile_not_verified))
                return false
            }
            return true
        }
    }

    /**
     * Restarts the resend countdown. Any runnable from an earlier timer is removed first, so a
     * resend never leaves two countdowns posting to the handler.
     */
    private fun startOtpTimer() {
        // The 100-second value passed here is replaced by the 120-second timeRemaining set below,
        // before the timer is first posted 100 ms later.
        if (::otpTimer.isInitialized) handler.removeCallbacks(otpTimer)
        otpTimer = CountdownTimer(handler, resendText, 1000L * 100, context())
        otpTimer.setListener(this)
        handler.removeCallbacks(otpTimer)
        otpTimer.textView = resendText
        otpTimer.timeRemaining = 1000L * 120
        handler.postDelayed(otpTimer, 100)
    }

    /**
     * Removes every callback and message on handler, which stops a running OTP countdown. It is
     * called when the timer finishes, after a verified OTP, when the mobile popup is closed, and
     * when the preview is closed or submitted.
     */
    override fun clearAll() {
        if (::handler.isInitialized) handler.removeCallbacksAndMessages(null)
    }

    /**
     * Shows the remaining time next to the resend label, and skips the update if no verification
     * popup has bound resendText.
     */
    override fun onTimerTick(time: String) {
        if (::resendText.isInitialized) resendText.text =
            "" + getResources().getString(R.string.resend_otp_opt) + " ( " + time + " )"
    }

    /**
     * Re-enables resend and resets otpSent, so the next tap on the verify button requests a fresh
     * OTP instead of checking the old one. clearAll then drops any callbacks still queued.
     */
    override fun onTimerFinish() {
        if (::resendText.isInitialized) {
            otpSent = false
            resendText.setTextColor(Color.WHITE)
            resendText.isEnabled = true
            resendText.text = "" + getResources().getString(R.string.resend_otp_opt)
            resendText.setTextColor(getResources().getColor(R.color.white))
        }
        clearAll()
    }

    /**
     * Releases the activity's own bindings from ButterKnife.bind(this); the two screen helpers are
     * bound separately in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (unbinder != null) {
            unbinder!!.unbind()
        }
    }

    /**
     * Fills the document spinner from one of two string arrays, chosen by whether UiUtils reports
     * the trial state as active for the record's state code. The raw entries are kept in
     * documentNames for submitForm. formResponse and includedScreen2 must be set first.
     */
    private fun popupDocument() {

        if (UiUtils.isTrialStateActive(applicationContext, formResponse!!.stCode)) {
            documentNames = ArrayList(Arrays.asList(*resources.getStringArray(R.array.arr_6b_documents_trial)))
        } else {
            documentNames = ArrayList(Arrays.asList(*resources.getStringArray(R.array.arr_6b_documents)))
        }
        val displayedItems = ArrayList<String>()
        for (i in documentNames!!.indices) {
            // Keeps the text after the first '-': an entry "P-Passport" shows as "Passport", and
            // an entry without '-' (indexOf gives -1) is shown whole.
            displayedItems.add( documentNames!![i].substring(documentNames!![i].indexOf('-')+1))
        }
        val spinnerAdapter = ArrayAdapter(this, com.dravevik.citizen.R.layout.spinner_item,displayedItems)
        spinnerAdapter.setDropDownViewResource(com.dravevik.citizen.R.layout.spinner_item);
        includedScreen2.spinner6BDocument!!.setAdapter(spinnerAdapter)
    }

    /**
     * Checks the typed OTP through the verification Retrofit client. On success it marks
     * edtMobileNumber as verified by tag, disables the buttons, stops the countdown and closes the
     * popup. A rejected OTP keeps the popup open, with otpSent true and an empty OTP field, for
     * another try. A network failure clears the tag and closes the popup without a message.
     */
    private fun verifyMobileOtp(userName: String, otp: String) {
        val retrofits = RetrofitClients.getVerificationRetrofit(this)
        val restClient = retrofits.create(TRestClient::class.java)

        val changeRequest = ChangeRequest()
        changeRequest.userName = userName
        changeRequest.otp = otp
        changeRequest.userCreation = true

        showProgressDialog()

        restClient.verifyMobileOtp(changeRequest).enqueue(object : Callback<String?> {
            override fun onFailure(call: Call<String?>, t: Throwable) {
                hideProgressDialog()
                includedScreen2.edtMobileNumber!!.tag=null
                mobilePopup.dismiss()
            }

            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                hideProgressDialog()

                 if (response.isSuccessful) {
                    includedScreen2.btnMobileVerify!!.text=""
                    includedScreen2.btnMobileVerify!!.setBackgroundResource((R.mipmap.ic_tick))
                    includedScreen2.btnMobileVerify!!.isEnabled = false
                    // validateInputs only tests this tag for non-null.
                    includedScreen2.edtMobileNumber!!.tag="TRUE"
                     showCustomToast("Mobile Number verified!")
                    verifyButton.isEnabled = false
                    otpLayout.visibility = View.GONE
                    resendText.visibility = View.GONE

                    clearAll()

                    mobilePopup.dismiss()

                    // Reset so that a later opening of the popup starts by requesting a new OTP.
                    otpSent =false
                    //verify success
                } else {
                    //verify failed
                     includedScreen2.edtMobileNumber!!.tag=null
                    hideProgressDialog()
                    otpSent=true
                    verifyButton.isEnabled = true
                    verifyButton.setBackgroundResource(R.drawable.background_gradient_round_rect)
                    otpInput.setText("")

                    Toast.makeText(context(), R.string.error_otp, Toast.LENGTH_LONG).show()
                }
            }

        })
    }

    /**
     * Asks the server to send an OTP to the number. On success it reveals the OTP input, locks the
     * number field in the popup, sets otpSent, disables resend and starts the countdown, whose
     * finish re-enables resend. On an HTTP error it shows the errorMessage field of the JSON error
     * body, or a generic message when the body is missing or is not JSON. A network failure shows
     * the generic message.
     */
    private fun requestMobileOtp(mobileNumber: String) {

        val retrofits = RetrofitClients.getRetrofit(this)
        val restClient = retrofits.create(TRestClient::class.java)

        val changeRequest = ChangeRequest()
        changeRequest.userName = mobileNumber
        changeRequest.userCreation = true

        showProgressDialog()

        restClient.getMobileOtp(changeRequest).enqueue(object : Callback<BaseResponse?> {
            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                hideProgressDialog()
                showToastMessage(getString(R.string.error_message))
            }

            override fun onResponse(
                call: Call<BaseResponse?>,
                response: retrofit2.Response<BaseResponse?>
            ) {
                hideProgressDialog()
                if (response.isSuccessful) {
                    otpLayout.setVisibility(View.VISIBLE)
                    otpInput.requestFocus()
                    verifyButton.setText(getResources().getString(R.string.verify_h_opt))
                    mobileInput.isEnabled = false
                    otpSent = true
                    verifyButton.isEnabled = true
                    verifyButton.setBackgroundResource(R.drawable.background_gradient_round_rect)
                    resendText.isEnabled = false
                    resendText.setTextColor(getResources().getColor(R.color.darkGrey))
                    startOtpTimer()
                } else {
                    try {
                        val errorObject = JSONObject(response.errorBody()!!.string())
                        showSnackBar(verifyButton, "" + errorObject.optString("errorMessage"))

                    } catch (e: Exception) {
                        showToastMessage(getString(R.string.error_message))
                    }
                }
            }
        })
    }


    @OnClick(
        R.id.ivBackward,
        R.id.tvNext
    )
    /**
     * Handles the toolbar back arrow and tvNext, where the label decides the action. While tvNext
     * reads Done (case ignored) and screen 2 is shown, input that passes validateInputs opens the
     * preview. Otherwise, from screen 1, it flips forward.
     */
    fun OnClick(view: View) {
        when (view.id) {
            R.id.ivBackward -> onBackPressed()
            R.id.tvNext -> if (tvNext.text.toString()
                    .equals(resources.getString(R.string.done), ignoreCase = true)
            ) {
                if (viewFlipper.currentView === screenLayout2) {
                    if (includedScreen2.validateInputs()) {
                        showFormPreview()
                    }
                }
            } else {
                if (viewFlipper.currentView === screenLayout1) {
                    if (includedScreen1.validateScreen()) {
                        viewFlipper.showNext()
                        // Runs after showNext so that the label switches to Done once the counter
                        // reaches the child count.
                        goToNextScreen()
                    }
                }
            }
        }
    }


    @OnFocusChange(R.id.edtName)
    fun OnFocusChange(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.edtName -> if (!hasFocus) {
                try {
                    TransliterationHelper.transliterate(
                        includedScreen2.edtNameOfApplicant!!.text.toString().trim(),
                        includedScreen2.edtNameOfApplicantRegional,
                        TransliterationHelper.createTransliterator(applicationContext,
                            formResponse!!.stCode,
                            formResponse!!.acNo.toString()
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Order matters here. ButterKnife.bind(this) must run before the helpers are bound, because it
     * assigns screenLayout1 and screenLayout2. formResponse must be read before populateFormFields
     * and popupDocument, which dereference it. The date field is filled once, at creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_6b)
        restClient = RetrofitClients.getVoterPortalRetrofit().create(RestClient::class.java)
        unbinder = ButterKnife.bind(this)
        handler = Handler()
        analytics = FirebaseAnalytics.getInstance(this)
        includedScreen1 = IncludeLayoutScreen1(context())
        includedScreen2 = IncludeLayoutScreen2(context())
        ButterKnife.bind(includedScreen1, screenLayout1)
        ButterKnife.bind(includedScreen2, screenLayout2)

        // Called once before any flip. With a two-child flipper, screenIndex becomes 1 and the
        // label stays Next; the first Next press makes it 2 and the label Done.
        goToNextScreen()


        val myIntent = intent.getBundleExtra(Intent.EXTRA_INTENT)
        if (myIntent != null) {
            // Reads the record from a bundle nested under Intent.EXTRA_INTENT; if that bundle is
            // absent, formResponse stays null.
            formResponse = myIntent.getSerializable("param electoral model") as FormSevenNewResponse?

        }

        populateFormFields()
        includedScreen2.edtDate!!.text = "" + UiUtils.getCurrentDate()
        includedScreen2.docView!!.setOnClickListener { p0 ->
            includedScreen2.docProofPathView = includedScreen2.tvDocProofFilePath
            launchImagePicker();
        }

        includedScreen2.tvPreviewDoc!!.setOnClickListener {
            // Decodes the stored base64 proof for display; before any image is picked,
            // docImageData is null or empty.
            showAlertDialogImage(UiUtils.decodeBitmap(includedScreen2.docImageData))
        }
        // When checked, shows the document type spinner and attach views, empties and disables the
        // Aadhaar field and hides the Aadhaar status icon. When unchecked, hides the document
        // views again. Both ways clear filePart and docImageData, so a picked proof is discarded
        // and, when checked, validateInputs asks for a new image.
        includedScreen2.checkAadhaar!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                includedScreen2.docAttachVisibility!!.visibility = View.VISIBLE
                includedScreen2.tvNoDocumentLabel!!.visibility = View.VISIBLE
                includedScreen2.tvAttachDocumentLabel!!.visibility = View.VISIBLE
                includedScreen2.tvAttachDocumentLabel!!.text=getString(R.string.attach_self_attested_copy_of_document)
                includedScreen2.spinner6BDocument!!.visibility = View.VISIBLE
                includedScreen2.btnAadhaarVerify!!.visibility = View.GONE
                includedScreen2.edtAadhaar!!.setText("")
            } else {
                includedScreen2.docAttachVisibility!!.visibility = View.GONE
                includedScreen2.tvNoDocumentLabel!!.visibility = View.GONE
                includedScreen2.tvAttachDocumentLabel!!.visibility = View.GONE
                includedScreen2.spinner6BDocument!!.visibility = View.GONE
                includedScreen2.docImageVisibility!!.visibility = View.GONE
                includedScreen2.docImageData=""
            }
            includedScreen2.edtAadhaar!!.isEnabled = !isChecked
            filePart=null
            includedScreen2.docImageData= ""
        }

        // Live Aadhaar feedback, only while checkAadhaar is unchecked. A number that passes
        // InputValidator shows the green tick, any other non-empty text hides it and sets an
        // error, and an empty field clears the error.
        includedScreen2.edtAadhaar!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (!includedScreen2.checkAadhaar!!.isChecked) {
                    if (editable.toString().trim { it <= ' ' }.length > 0) {
                        if (InputValidator.isValidAadhaar(includedScreen2.edtAadhaar!!.text.toString().trim { it <= ' ' })) {
                            includedScreen2.btnAadhaarVerify!!.setBackgroundResource(R.drawable.ic_green_tick)
                            includedScreen2.edtAadhaar!!.error = null
                            includedScreen2.btnAadhaarVerify!!.visibility = View.VISIBLE
                        } else {
                            includedScreen2.btnAadhaarVerify!!.visibility = View.GONE
                            includedScreen2.edtAadhaar!!.error = "" + getString(R.string.enter_valid_aadhaar)
                        }
                    }
                }else{
                    includedScreen2.btnAadhaarVerify!!.visibility = View.GONE
                }
                if (editable.toString().trim { it <= ' ' }.length == 0) {
                    includedScreen2.edtAadhaar!!.error = null
                }
            }
        })

        // Shows the Verify button only for a valid ten-character number, and then clears the
        // verified tag and any error, so each newly completed number needs its own OTP check. Any
        // other text hides the button and shows an error, which is cleared again once the field is
        // empty.
        includedScreen2.edtMobileNumber!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (includedScreen2.edtMobileNumber!!.text.toString().trim { it <= ' ' }.length == 10 && UiUtils.isValidPhone(
                        includedScreen2.edtMobileNumber!!.text.toString().trim { it <= ' ' })) {
                    includedScreen2.btnMobileVerify!!.visibility = View.VISIBLE
                    includedScreen2.btnMobileVerify!!.text=getString(R.string.btn_verify)
                    includedScreen2.btnMobileVerify!!.setBackgroundResource(R.drawable.button_dark_blue)
                    includedScreen2.btnMobileVerify!!.isEnabled = true
                    includedScreen2.edtMobileNumber!!.tag=null
                    includedScreen2.edtMobileNumber!!.error = null
                } else {
                    includedScreen2.btnMobileVerify!!.visibility = View.GONE
                    includedScreen2.edtMobileNumber!!.error = "" + getString(R.string.please_enter_valid_mobile)
                }
                if (includedScreen2.edtMobileNumber!!.text.toString().trim { it <= ' ' }.length == 0) {
                    includedScreen2.edtMobileNumber!!.error = null
                }
            }
        })

        // tapping the Aadhaar status icon does nothing
        includedScreen2.btnAadhaarVerify!!.setOnClickListener { }

        // Needs formResponse from the intent for the trial-state check.
        popupDocument()
        setUpToolbar(getString(R.string.form_6b), true)
    }

    /**
     * Lets the user pick an image through the picker library's own chooser dialog, with free-style
     * cropping and a 1920 by 1080 size limit. The intent it builds is launched through
     * imagePickerLauncher, whose callback receives the result.
     */
    fun launchImagePicker(){
        ImagePicker.with(this)
            .crop()
            .cropFreeStyle()
            .maxResultSize(
                1920,
                1080,
                true
            )
            .createIntentFromDialog { launchIntent -> imagePickerLauncher.launch(launchIntent)
            }
    }

    /**
     * Runs only when docProofPathView is the proof path view, that is, after a docView tap. The
     * image is stored through ImageCache and wrapped as an image/jpeg multipart part named "file"
     * for upload. It is then read back, base64-encoded into docImageData, shown as a thumbnail
     * sampled at 100 by 100, and docProofPathView is cleared. An IOException is only logged.
     */
    private fun handleSelectedFile(filePath: String, file: File) {
        if (includedScreen2.docProofPathView === includedScreen2.tvDocProofFilePath) {
            try {
                val compressedFile = ImageCache(this).store(file)
                val requestBody = RequestBody.create(MediaType.parse("image/jpeg"), compressedFile!!)
                filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
                includedScreen2.docImageData = UiUtils.encodeBase64(
                    UiUtils.readFileBytes(
                        compressedFile,
                        includedScreen2.docProofPathView
                    )
                )
                includedScreen2.docImageVisibility!!.visibility = View.VISIBLE
                val decodedBytes: ByteArray = UiUtils.decodeBase64(includedScreen2.docImageData)!!
                includedScreen2.imageDocPhotograph!!
                    .setImageBitmap(ImageUtils.decodeSampledBitmap(decodedBytes, 100, 100))
                includedScreen2.docProofPathView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The picked source file is deleted in every case, including when the branch above was
        // skipped; the upload uses the copy returned by ImageCache.
        if (file != null && file.exists()) file.delete()
    }

    /**
     * Opens a full-screen, focusable popup that summarises the form before submission. Names come
     * from formResponse with the characters + . ^ : , removed, while contact details, Aadhaar,
     * EPIC, place and AC come from the screen 2 fields. The date is read again at this moment.
     */
    private fun showFormPreview() {

        var previewView =
            (context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.form_6b_preview,
                null
            )
        previewPopup = PopupWindow(context());
        previewPopup.contentView = previewView
        previewPopup.width = LinearLayout.LayoutParams.MATCH_PARENT
        previewPopup.height = LinearLayout.LayoutParams.MATCH_PARENT
        previewPopup.isFocusable = true
        previewPopup.setBackgroundDrawable(ColorDrawable(getResources().getColor(R.color.transparent_white)))
        previewPopup.showAtLocation(previewView, Gravity.CENTER, 0, 0)
        val llContentMain = previewPopup.contentView.findViewById<LinearLayout>(R.id.llContentMain)
        val ivClose = previewPopup.contentView.findViewById<ImageView>(R.id.ivClose)
        val tvTitle = previewPopup.contentView.findViewById<TextView>(R.id.tvTitle)
        timerText = previewPopup.contentView.findViewById(R.id.tvTimer)
        tvTitle.text = getString(R.string.form_6b) + " " + getString(R.string.preview)

        val tvNameOfApplicant = previewPopup.contentView.findViewById<TextView>(R.id.tvNameOfApplicant)
        val tvNameOfApplicantInRegional = previewPopup.contentView.findViewById<TextView>(R.id.tvNameOfApplicantInRegional)

        val tvSurnameOfApplicant = previewPopup.contentView.findViewById<TextView>(R.id.tvSurnameOfApplicant)
        val tvSurnameOfApplicantInRegional = previewPopup.contentView.findViewById<TextView>(R.id.tvSurnameOfApplicantInRegional)

        var tvEmailId = previewPopup.contentView.findViewById<TextView>(R.id.tvEmailId)
        var tvMobileNumber = previewPopup.contentView.findViewById<TextView>(R.id.tvMobileNumber)
        var tvAadhaar = previewPopup.contentView.findViewById<TextView>(R.id.tvAadhaar)
        var tvEPIC = previewPopup.contentView.findViewById<TextView>(R.id.tvEPIC)
        var tvACName = previewPopup.contentView.findViewById<TextView>(R.id.tvACName)
        var ivAddressProof = previewPopup.contentView.findViewById<ImageView>(R.id.ivAddressProof)
        var tvAddressProofType = previewPopup.contentView.findViewById<TextView>(R.id.tvAddressProofType)
        var llAddressProof = previewPopup.contentView.findViewById<LinearLayout>(R.id.llAddressProof)
        var tvPlace = previewPopup.contentView.findViewById<TextView>(R.id.tvPlace)
        var tvDate = previewPopup.contentView.findViewById<TextView>(R.id.tvDate)
        val tvIsAadhaarVerifed = previewPopup.contentView.findViewById<View>(R.id.tvIsAadhaarVerified)

        try {
            // The first two '|'-separated parts of the tag are read as booleans: the first decides
            // whether the indicator is visible, and a false second part swaps in the cross icon.
            // For example, "true|false|x" shows the indicator with a cross. Without a tag the
            // parsing throws, and the empty catch leaves the indicator as laid out.
            val aadhaarVerificationResponse= includedScreen2.edtAadhaar!!.tag.toString()
            val isDemographicsVerified=  aadhaarVerificationResponse.split("|")[0].toBoolean()
            val isAuthenticated=  aadhaarVerificationResponse.split("|")[1].toBoolean()
            tvIsAadhaarVerifed.visibility=if(isDemographicsVerified) View.VISIBLE else View.GONE
            if(!isAuthenticated){
                tvIsAadhaarVerifed.setBackgroundResource(R.mipmap.ic_cross)
            }

        }catch (e:Exception){

        }

        UiUtils.isNetworkAvailable(context())

        var nameEn =
            formResponse!!.fmNameEn.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' }

        var nameReg = formResponse!!.fmNameV1
        var lastNameEn =
            if (!TextUtils.isEmpty(formResponse!!.lastnameEn)) formResponse!!.lastnameEn.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' } else ""
        var lastNameReg = if (!TextUtils.isEmpty(formResponse!!.lastnameV1)) formResponse!!.lastnameV1 else ""

        tvNameOfApplicant.text = nameEn
        tvNameOfApplicantInRegional.text =  nameReg
        tvSurnameOfApplicant.text = lastNameEn
        tvSurnameOfApplicantInRegional.text =  lastNameReg
        tvEmailId.text = "" + includedScreen2.edtEmailId!!.text.toString().trim { it <= ' ' }
        tvMobileNumber.text = "" + includedScreen2.edtMobileNumber!!.text
        tvEPIC.text = "" + includedScreen2.edtEpicNo!!.text
        tvAadhaar.setText(includedScreen2.edtAadhaar!!.text.toString().trim { it <= ' ' })
        if( TextUtils.isEmpty(includedScreen2.edtAadhaar!!.text.toString().trim { it <= ' ' }))
            tvAadhaar.setText(getString(R.string.na))

        tvPlace.text = "" + includedScreen2.edtMyPlace!!.text.toString()
        tvDate.text = UiUtils.getCurrentDate()
        tvACName.text = "" + includedScreen2.edtAc!!.text.toString().trim { it <= ' ' }
        try {
            // A blank docImageData keeps the proof row hidden, and a null one throws into the
            // catch below, which hides the row explicitly.
            if( !TextUtils.isEmpty(includedScreen2.docImageData!!.trim { it <= ' ' })){
                llAddressProof.visibility=View.VISIBLE
            }
            ivAddressProof.setImageBitmap(
                ImageUtils.decodeSampledBitmap(
                    UiUtils.decodeBase64(includedScreen2.docImageData),
                    100,
                    100
                )
            )

            if( !TextUtils.isEmpty(includedScreen2.docImageData)){

                // Position 0 is labelled as a self-attested Aadhaar card; other positions show the
                // spinner's label.
                if (includedScreen2.spinner6BDocument!!.selectedItemPosition ==0)
                    tvAddressProofType.setText(R.string.self_attested_aadhaar_card)
                else
                    tvAddressProofType.text =includedScreen2.spinner6BDocument!!.selectedItem.toString()

            }
        }
        catch (e:Exception){
            llAddressProof.visibility=View.GONE
        }

        // Done closes the preview, starts submitForm and then calls clearAll; the X button closes
        // the preview and calls clearAll without submitting.
        previewPopup.contentView.findViewById<View>(R.id.tvDone).setOnClickListener { p0 ->
            onDonePreviewClick(p0)
        }

        ivClose.setOnClickListener(){p0->
            onClosePreviewClick(p0)
        }

    }

    private fun onClosePreviewClick(p0: View?) {
        previewPopup.dismiss()
        clearAll()
    }

    private fun onDonePreviewClick(p0: View?) {
        previewPopup.dismiss()
        submitForm()
        clearAll()
    }

    /**
     * Builds the CorrectionFormRecord from formResponse and screen 2, stores a local copy, then
     * runs the server chain. Exceptions while filling the record or saving the local copy are
     * swallowed, and submission continues with whatever was set. The observer shows the success
     * dialog and updates the local copy only for statusCode 200.
     */
    private fun submitForm() {

        val correctionFormRecord = CorrectionFormRecord()
        try {
            correctionFormRecord.setStateCd(formResponse!!.stCode)
            correctionFormRecord.setAcNo(formResponse!!.acNo)
            correctionFormRecord.setPartNumber(formResponse!!.partNo.toString())
            try {
                // The catch covers only a failure to read the field; it falls back to the record's
                // English first and last names.
                correctionFormRecord.applicantFirstMiddleName =
                    includedScreen2.edtNameOfApplicant!!.text.toString().trim()
            } catch (e: Exception) {
                correctionFormRecord.applicantFirstMiddleName =
                    formResponse!!.fmNameEn + " " + formResponse!!.lastnameEn

            }
            // populateFormFields seeded the name field with first and last name together, so the
            // last-name fields are set to null.
            correctionFormRecord.setApplicantLastName(null)

            try {
                correctionFormRecord.setFmNameL1(includedScreen2.edtNameOfApplicantRegional!!.text.toString().trim())
            } catch (e: Exception) {
                correctionFormRecord.setFmNameL1(formResponse!!.fmNameV1 + " " + formResponse!!.lastnameV1)
            }
            correctionFormRecord.setLastNameL1(null)
            correctionFormRecord.setSlNoInPart(formResponse!!.slnoInpart.toString())
            correctionFormRecord.setEpicNo(formResponse!!.epicNo?.trim())

            correctionFormRecord.setMobileNo(includedScreen2.edtMobileNumber!!.text.toString().trim())
            correctionFormRecord.setEmailId(includedScreen2.edtEmailId!!.text.toString().trim())
            // An empty email is sent as null rather than as an empty string.
            if (TextUtils.isEmpty(correctionFormRecord.emailId)) correctionFormRecord.setEmailId(
                null
            )

                val aadhaarNumber = includedScreen2.edtAadhaar!!.text.toString().trim { it <= ' ' }
                // Without an Aadhaar number the flag is "N", extraValue gets a fixed value, and
                // the proof type is the text before the first '-' of the selected raw entry (for
                // example, "P" for "P-Passport"). With a number, the flag is "Y" and extraValue
                // carries the number until applyAadhaarReference clears it.
                if (TextUtils.isEmpty(aadhaarNumber)) {
                    correctionFormRecord.setIsAadharAvailable("N")
                    correctionFormRecord.extraValue="000000000000"
                    correctionFormRecord.setProofDocumentType(
                         documentNames!![includedScreen2.spinner6BDocument!!.selectedItemPosition].split(
                            "-".toRegex()
                        ).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
                } else {
                    correctionFormRecord.setIsAadharAvailable("Y")
                    correctionFormRecord.extraValue=aadhaarNumber
                }
            // Both dates use the ISO form from UiUtils; the local copy below uses the display date
            // instead.
            correctionFormRecord.setFormSubDate(UiUtils.getCurrentDateIso().trim { it <= ' ' })
            correctionFormRecord.setApplicantDate(UiUtils.getCurrentDateIso().trim { it <= ' ' })

            correctionFormRecord.setAcName(formResponse!!.acName)
            correctionFormRecord.setSubmissionPlace(includedScreen2.edtMyPlace!!.text.toString().trim())


            correctionFormRecord.setFormSubmissionChannel("VHA")
            correctionFormRecord.setFormSubmissionMode("ONLINE")

            correctionFormRecord.setIsDraft("N")



            // The state code followed by the district number padded to two digits: distNo 7 gives
            // stCode + "07", while 123 stays "123".
            correctionFormRecord.setDistrictCd(formResponse!!.stCode + String.format(
                "%02d",
                formResponse!!.distNo
            ))

        } catch (e: Exception) {

        }


        showProgressDialog()
        // Stays -1 if the local insert fails; the success path then looks up that id, and a
        // failure there is swallowed as well.
        var formID = -1L


        try {
            // The local copy holds the record as JSON, a fixed reference string and the current
            // time as its local id. The success handler later reinserts it with the server's
            // reference.
            val objectForm: NewFormsRequest = NewFormsRequest()
            objectForm.setFormType("Form 6B")
            objectForm.setSubmissionDate("" + UiUtils.getCurrentDate())
            objectForm.setFormJson(GsonBuilder().create().toJson(correctionFormRecord))
            objectForm.setRefno("ONLINE_REF")
            objectForm.setName(correctionFormRecord.applicantFirstMiddleName)
            objectForm.setMsg("")

            objectForm.setLocalId(System.currentTimeMillis())
            objectForm.setTrial(true)
            formID = ElectorsRoomDatabase.getDatabase(applicationContext).getElectorDao()
                .insertForm(objectForm)

        } catch (e: Exception) {

        }

        try {
            val retrofits = RetrofitClients.getRetrofit(this)
            val client = retrofits.create(TRestClient::class.java)

            val finalFormID = formID
            val observer: DisposableObserver<BaseResponse?> =
                object : DisposableObserver<BaseResponse?>() {
                    // Receives the final submit response. For statusCode 200 it shows the
                    // submitted dialog with the returned refId, reinserts the local copy marked
                    // with that refId and an empty JSON, and saves two Firestore documents. Any
                    // other code only shows the server message. Each follow-up step has its own
                    // catch, so one failing step does not stop the others.
                    override fun onNext(response: BaseResponse) {
                        hideProgressDialog()
                        if(response!=null ){
                            if(response.statusCode==200){
                                UiUtils.showFormSubmittedDialog(
                                    context(),
                                    UiUtils.getCurrentDate(),
                                    response.refId
                                )
                                try {
                                    // mark the locally saved copy as submitted
                                    val formEntity: NewFormsRequest =
                                        ElectorsRoomDatabase.getDatabase(applicationContext)
                                            .getElectorDao()
                                            .getFormById(finalFormID)
                                    formEntity.setStatusCdac(true)
                                    formEntity.setRefno(response.refId)
                                    formEntity.setFormJson("")
                                    formEntity.setMsg("ONLINE_SUCCESS")
                                    ElectorsRoomDatabase.getDatabase(applicationContext)
                                        .getElectorDao()
                                        .insertForm(formEntity)

                                } catch (e: java.lang.Exception) {
                                }
                                try {
                                    val map = HashMap<String, Any>()
                                    // Both saves use the same "message|record JSON" value. This
                                    // one is keyed by refId and passes loggedInMobile first; the
                                    // next is keyed by loggedInMobile and passes refId first.
                                    map[response.refId] =
                                        String.format(
                                            "%1\$s|%2\$s",
                                             response.message,
                                            GsonBuilder()
                                                .create().toJson(correctionFormRecord)
                                        )
                                    FirestoreHelper.saveDocument(
                                        loggedInMobile,
                                        "tcs_form_6b", "SUCCESS", map
                                    )
                                } catch (x: java.lang.Exception) {
                                }

                                try {
                                    val map = HashMap<String, Any>()
                                    map[loggedInMobile] =
                                        String.format(
                                            "%1\$s|%2\$s",
                                            response.message,
                                            GsonBuilder()
                                                .create().toJson(correctionFormRecord)
                                        )
                                    FirestoreHelper.saveDocument(
                                        response.refId, "tcs_form_6b", "SUCCESS", map
                                    )
                                } catch (x: java.lang.Exception) {
                                }
                            }else{
                                showToast(""+response.message)
                            }

                        }else{
                            try {
                                showToastMessage(response!!.message)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // Reads the "message" field from the JSON body of an HTTP error. If the error
                    // is not an HttpException, or the body cannot be parsed, it shows the
                    // throwable's own message instead. The progress dialog is hidden in both
                    // cases.
                    override fun onError(e: Throwable) {
                        try {
                            val errorBody = (e as HttpException).response()!!
                                .errorBody()!!.string()
                            val errorObject = JSONObject(errorBody)
                            showSnackBar(
                                window.decorView.rootView,
                                "" + errorObject.getString("message")
                            )
                        } catch (ex: java.lang.Exception) {
                            showSnackBar(
                                window.decorView.rootView,
                                "" + e.message
                            )
                        }
                        hideProgressDialog()
                    }

                    override fun onComplete() {
                        hideProgressDialog()
                    }
                }
            // With a proof: upload, then store its refId as the proof document id, then request a
            // form reference number and store it as refId, then submit. Each step needs the
            // previous onNext. The first error goes to onError and skips the rest. Work runs on
            // the io scheduler and results arrive on the main thread.
            if (filePart != null) {
                client.mediaUpload(
                    getTUserDetails().getAuthToken(),
                    getTUserDetails().getRefreshToken(),
                    getTUserDetails().getUserId(), "citizen", correctionFormRecord.stateCd,
                    MultipartUtils.toRequestBody(
                        "" + formResponse!!.acNo
                    ),
                    MultipartUtils.toRequestBody("proof_form6b"),
                    MultipartUtils.toRequestBody(formResponse!!.stCode),
                    MultipartUtils.toRequestBody("form"),
                    MultipartUtils.toRequestBody("image/jpeg"),
                    filePart
                )
                    .doOnNext { t: BaseResponse -> storeProofId(correctionFormRecord, t) }
                    .flatMap { baseResponse: BaseResponse? ->
                        requestFormRefNumber(
                            client,
                            correctionFormRecord,
                            baseResponse!!
                        )
                    }.doOnNext { t: BaseResponse ->
                        storeRefNumber(
                            correctionFormRecord,
                            t
                        )
                    }.flatMap { t: BaseResponse? ->
                        resubmitForm6bRequest(
                            client,
                            correctionFormRecord, t!!
                        )
                    }.subscribeOn(
                        Schedulers.io()
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            } else {
                // Without a proof, the chain requests a form reference number and stores it, then
                // looks up an Aadhaar reference for extraValue, applies it and clears extraValue,
                // and finally submits. The lookup runs whatever the Aadhaar flag is, so with no
                // number it receives the fixed extraValue.
                client.generateFormRefNumber(
                    getTUserDetails().getAuthToken(),
                    getTUserDetails().getRefreshToken(),
                    getTUserDetails().getUserId(),
                    "citizen", correctionFormRecord.stateCd, formResponse!!.stCode,
                    formResponse!!.acNo, "V", "6B"
                )
                    .doOnNext { t: BaseResponse ->
                        storeRefNumberAlt(
                            correctionFormRecord,
                            t
                        )
                    }
                    .flatMap { t: BaseResponse? ->
                        requestAadhaarReference(
                            client,
                            correctionFormRecord, t!!
                        )
                    }
                    .doOnNext { t: BaseResponse ->
                        applyAadhaarReference(
                            correctionFormRecord,
                            t
                        )
                    }
                    .flatMap { t: BaseResponse? ->
                        submitForm6bRequest(
                            client,
                            correctionFormRecord, t!!
                        )
                    }.subscribeOn(
                        Schedulers.io()
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            }
        } catch (e: java.lang.Exception) {
            // Reached only if building or subscribing throws straight away; errors from the
            // requests themselves go to the observer.
            hideProgressDialog()
            e.printStackTrace()
        }
    }

    /**
     * Ignores baseResponse. What it sends is the shared record, which already carries the
     * reference number stored by the earlier doOnNext steps, and the Aadhaar reference if one came
     * back.
     */
    private fun  submitForm6bRequest(
        restClient: TRestClient,
        correctionFormRecord: CorrectionFormRecord,
        baseResponse: BaseResponse
    ): Observable<BaseResponse> {
        return restClient.submitForm6b(
            getTUserDetails().getAuthToken(),
            getTUserDetails().getRefreshToken(),
            getTUserDetails().getUserId(), "citizen",
            correctionFormRecord.stateCd, correctionFormRecord
        )
    }

    /**
     * Ignores the upload response and requests a reference number for the record's state and AC,
     * with the fixed arguments "V" and "6B" as in the no-proof branch.
     */
    private fun  requestFormRefNumber(
        restClient: TRestClient,
        correctionFormRecord: CorrectionFormRecord,
        baseResponse: BaseResponse
    ): Observable<BaseResponse> {
        return restClient.generateFormRefNumber(
            getTUserDetails().getAuthToken(),
            getTUserDetails().getRefreshToken(),
            getTUserDetails().getUserId(), "citizen",
            correctionFormRecord.stateCd, formResponse!!.stCode,
            formResponse!!.acNo, "V", "6B"
        )

    }

    /**
     * Same endpoint and arguments as submitForm6bRequest; in the upload chain the record already
     * holds the proof id and the reference number.
     */
    private fun resubmitForm6bRequest(
        restClient: TRestClient,
        correctionFormRecord: CorrectionFormRecord,
        baseResponse: BaseResponse
    ): Observable<BaseResponse> {
        //resubmit now, with reference number
        return restClient.submitForm6b(
            getTUserDetails().getAuthToken(),
            getTUserDetails().getRefreshToken(),
            getTUserDetails().getUserId(), "citizen",
            correctionFormRecord.stateCd, correctionFormRecord
        )
    }


    /**
     * Shown when the Aadhaar demographics check fails. Outside touches do not dismiss it. No
     * closes the popup and finishes the activity, discarding the form; Yes only closes it and lets
     * the user continue.
     */
    private fun showAadhaarDisclaimer() {
        val confirmationView =
            (context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.dialog_aadhaar_disclaimer,
                null
            )
        val confirmationPopup = PopupWindow(context())
        confirmationPopup.setContentView(confirmationView)
        confirmationPopup.width = ViewGroup.LayoutParams.MATCH_PARENT
        confirmationPopup.height = ViewGroup.LayoutParams.MATCH_PARENT
        confirmationPopup.isFocusable = true
        confirmationPopup.isOutsideTouchable = false
        confirmationPopup.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent_white)))
        confirmationPopup.showAtLocation(confirmationView, Gravity.CENTER, 0, 0)
        confirmationView.findViewById<View>(R.id.btn_no)
            .setOnClickListener { p0 ->
                dismissAndFinish(confirmationPopup, p0)
            }
        confirmationView.findViewById<View>(R.id.btn_yes)
            .setOnClickListener { p0 -> dismissPopup(confirmationPopup, p0) }
    }


    private fun dismissPopup(popupWindow: PopupWindow, view: View?) {
        popupWindow.dismiss()
    }


    private fun dismissAndFinish(popupWindow: PopupWindow, view: View?) {
        popupWindow.dismiss()
        finish()
    }

    /**
     * Links the uploaded proof to the form through the upload response's refId.
     */
    private fun storeProofId(correctionFormRecord: CorrectionFormRecord, baseResponse: BaseResponse) {
        correctionFormRecord.setProofDocumentDln(baseResponse.refId)
    }

    /**
     * Copies the generated form reference into the record before the submit step.
     */
    private fun storeRefNumber(correctionFormRecord: CorrectionFormRecord, baseResponse: BaseResponse) {
        correctionFormRecord.setRefId(baseResponse.refId)
    }

    /**
     * Same as storeRefNumber; used by the no-proof chain.
     */
    private fun storeRefNumberAlt(correctionFormRecord: CorrectionFormRecord, baseResponse: BaseResponse) {
        correctionFormRecord.setRefId(baseResponse.refId)
    }

    /**
     * Sends extraValue, either the Aadhaar number or the fixed value, and ignores the previous
     * response.
     */
    private fun requestAadhaarReference(
        restClient: TRestClient,
        correctionFormRecord: CorrectionFormRecord,
        baseResponse: BaseResponse
    ): Observable<BaseResponse> {
        return restClient.getAadhaarReferenceNumber(
            getTUserDetails().getAuthToken(),
            getTUserDetails().getRefreshToken(),
            getTUserDetails().getUserId(), "citizen",
            correctionFormRecord.stateCd, correctionFormRecord.extraValue
        )
    }

    companion object {
        /**
         * Sets aadharRefNo only when status is "y" in either case, for example "Y"; any other
         * status, including an empty one, leaves it unset. extraValue is nulled in every case, so
         * the final submit does not carry the raw number.
         */
        private fun applyAadhaarReference(correctionFormRecord: CorrectionFormRecord, baseResponse: BaseResponse) {
            if (!TextUtils.isEmpty(baseResponse.status) && "y".equals(
                    baseResponse.status,
                    ignoreCase = true
                )
            ) correctionFormRecord.setAadharRefNo(baseResponse.refNumber)
            correctionFormRecord.extraValue=null
        }
    }

    /**
     * Fills screen 1 from formResponse and seeds screen 2's name, AC and EPIC fields; does nothing
     * when formResponse is null. Blank regional names are replaced in formResponse itself by the
     * English ones, so the preview and submitForm's fallbacks see the same values.
     */
    private fun populateFormFields() {
        if (formResponse != null) {
            includedScreen1.mStateName!!.setText("" + formResponse!!.stName)
            includedScreen1.mDistrictName!!.setText("" + formResponse!!.distName)
            // Hides the district row when the record has no district name.
            if (formResponse!!.distName==null || TextUtils.isEmpty(formResponse!!.distName.toString())){
                includedScreen1.lin_district!!.visibility=View.GONE
            }
            includedScreen1.mAssemblyConstituency!!.setText(formResponse!!.acNo.toString() + " - " + formResponse!!.acName)
            includedScreen1.mParliamentaryConstituency!!.setText("")
            try {
                if (formResponse!!.fmNameV1 == null || TextUtils.isEmpty(formResponse!!.fmNameV1.trim())) formResponse!!.fmNameV1 =
                    formResponse!!.fmNameEn
                if (formResponse!!.lastnameV1 == null || TextUtils.isEmpty(
                        formResponse!!.lastnameV1.trim()
                )
                ) formResponse!!.lastnameV1 = formResponse!!.lastnameEn
            } catch (e: java.lang.Exception) {
            }
            try {
                if (formResponse!!.rlnFmNmEnV1 == null || TextUtils.isEmpty(
                        formResponse!!.rlnFmNmEnV1.trim()
                    )
                ) formResponse!!.rlnFmNmEnV1 = formResponse!!.rlnFmNmEn
                if (formResponse!!.rlnLastnameV1 == null || TextUtils.isEmpty(
                        formResponse!!.rlnLastnameV1.trim()
                    )
                ) formResponse!!.rlnLastnameV1 = formResponse!!.rlnLastnameEn
            } catch (e: java.lang.Exception) {
            }
            var name: String = formResponse!!.fmNameEn.replace("[+.^:,]".toRegex(), "").trim()
            var nameV: String = formResponse!!.fmNameV1
            if (!TextUtils.isEmpty(formResponse!!.lastnameEn)) name =
                name + " " + formResponse!!.lastnameEn.replace("[+.^:,]".toRegex(), "").trim()
            if (!TextUtils.isEmpty(formResponse!!.lastnameV1)) nameV =
                nameV + " " + formResponse!!.lastnameV1
            // Regional name on the first line and English on the second. For example, first name
            // "A." and last name "B" give the English line "A B".
            includedScreen1.mVoterName!!.setText(nameV + "\n" + name)
            includedScreen1.mGender!!.setText("" + formResponse!!.gender)
            if (formResponse!!.epicNo != null) includedScreen1.mEpicNo!!.setText("" + formResponse!!.epicNo)
            try {
                var rLastNameEn = formResponse!!.rlnFmNmEn.replace("[+.^:,]".toRegex(), "").trim()
                var rLastNameV = formResponse!!.rlnFmNmEnV1
                if (!TextUtils.isEmpty(formResponse!!.rlnLastnameEn)) rLastNameEn =
                    rLastNameEn + " " + formResponse!!.rlnLastnameEn.replace("[+.^:,]".toRegex(), "")
                        .trim()
                if (!TextUtils.isEmpty(formResponse!!.rlnLastnameV1)) rLastNameV =
                    rLastNameV + " " + formResponse!!.rlnLastnameV1
                // The relative's name is shown English first and regional second; the catch,
                // reached for example when rlnFmNmEn is null, shows the regional name first.
                includedScreen1.mFatherHusbandname!!.setText(rLastNameEn + "\n" + rLastNameV)
            } catch (e: java.lang.Exception) {
                includedScreen1.mFatherHusbandname!!.setText(
                    formResponse!!.rlnFmNmEnV1 + "\n" + formResponse!!.rlnFmNmEn.replace(
                        "[+.^:,]".toRegex(),
                        ""
                    )
                        .trim()
                )
            }

            includedScreen1.mPartNo!!.setText("" + formResponse!!.partNo)
            includedScreen1.mPartName!!.setText("" + formResponse!!.partName)
            includedScreen1.mSerialNo!!.setText("" + formResponse!!.slnoInpart)
            includedScreen1.mPollingStation!!.setText("")
            includedScreen1.mPollingDate!!.setText("No election scheduled currently")

            includedScreen1.mLastUpdatedOn!!.setText("")
            if (formResponse!!.dob != null && !formResponse!!.dob.isEmpty()) {
                includedScreen1.mDOB!!.setText("" + formResponse!!.dob)
            }
            // When both are present, the age replaces the date of birth just written.
            if (formResponse!!.age != null && formResponse!!.age.toString() != "") {
                includedScreen1.mDOB!!.setText("" + formResponse!!.age)
            }
            includedScreen1.cardViewLocateOnMap!!.visibility=View.GONE
            includedScreen1.tvLocateOnMap!!.visibility=View.GONE
            includedScreen1.mineDocuments!!.visibility=View.GONE

            // Seeds the editable name fields with the cleaned English full name and the regional
            // full name; submitForm reads these fields, not formResponse.
            includedScreen2.edtNameOfApplicant!!.setText(name)
            includedScreen2.edtNameOfApplicantRegional!!.setText(nameV)

            includedScreen2.edtAc!!.setText(formResponse!!.acName)
            includedScreen2.edtEpicNo!!.setText(formResponse!!.epicNo)

        }
    }

    /**
     * Decrements screenIndex only when leaving child 1, and restores the Next label. onBackPressed
     * calls it before showPrevious, so displayedChild still names the screen being left.
     */
    private fun goToPreviousScreen() {
        if (viewFlipper.displayedChild == 1) {
            screenIndex--
        }
        if (screenIndex < viewFlipper.childCount) {
            tvNext.text = resources.getString(R.string.next)
        }
    }

    /**
     * Advances screenIndex and switches tvNext to Done once it equals the child count; onCreate's
     * first call leaves the label at Next.
     */
    private fun goToNextScreen() {
        viewFlipper.displayedChild
        screenIndex++
        if (viewFlipper.childCount == screenIndex) {
            tvNext.text = resources.getString(R.string.done)
        }
    }

    /**
     * On a later screen, steps back and restores Next; on the first screen, asks for confirmation
     * through UiUtils instead of closing directly.
     */
    override fun onBackPressed() {
        if (viewFlipper.displayedChild > 0) {
            goToPreviousScreen()
            viewFlipper.showPrevious()
        } else {
            UiUtils.showConfirmDialog(context(), getString(R.string.are_sure_to_go_back))
        }
    }

    /**
     * Copies the screen 2 number into the popup and requires more than nine characters. If no OTP
     * is outstanding it requests one; otherwise it checks the typed OTP once it has more than
     * three characters. With the network down, the request path shows a dialog, while the verify
     * path does nothing.
     */
    private fun verifyMobileNumber() {

        mobileInput.setText(includedScreen2.edtMobileNumber!!.getText().toString().trim())

        if (mobileInput.text.length > 9) {
            if (!otpSent) {
                if (AppUtils.isNetworkAvailable(context())) {
                    try {
                        requestMobileOtp(mobileInput.getText().toString().trim())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    AppUtils.showNetworkErrorDialog(context())
                }
            } else {
                if (otpInput.getText().toString().length> 3) {
                    if (AppUtils.isNetworkAvailable(context())) verifyMobileOtp(mobileInput.getText().toString().trim(), otpInput.getText().toString().trim())
                } else {
                    Toast.makeText(context(), R.string.error_otp, Toast.LENGTH_LONG).show()
                }
            }
        } else {
            Toast.makeText(context(), getString(R.string.please_enter_valid_number), Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Opens the popup and immediately runs verifyMobileNumber, so with otpSent false the OTP is
     * requested as soon as the popup appears.
     */
    fun initiateVerification(view: View) {
        showMobileVerification(view)
        verifyMobileNumber()
    }

    /**
     * Each call inflates a new popup and rebinds mobilePopup, verifyButton, otpLayout, otpInput,
     * mobileInput and resendText, which the OTP callbacks and timer use afterwards. It must run
     * before verifyMobileNumber.
     */
    fun showMobileVerification(view: View) {
        var mCustomView =
            (context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.mobile_verification_pop,
                null
            )
        mobilePopup = PopupWindow(context());
        mobilePopup.contentView = mCustomView
        mobilePopup.width = LinearLayout.LayoutParams.MATCH_PARENT
        mobilePopup.height = LinearLayout.LayoutParams.MATCH_PARENT
        mobilePopup.isFocusable = true
        mobilePopup.setBackgroundDrawable(ColorDrawable(getResources().getColor(R.color.transparent_white)))
        mobilePopup.showAtLocation(mCustomView, Gravity.CENTER, 0, 0)
        val ivClose = mobilePopup.contentView.findViewById<ImageView>(R.id.ivClose)
        verifyButton = mobilePopup.contentView.findViewById<Button>(R.id.btnLogin)
        otpLayout = mobilePopup.contentView.findViewById<View>(R.id.otpMat) as RelativeLayout
        otpInput = mobilePopup.contentView.findViewById<View>(R.id.etPin) as EditText
        mobileInput = mobilePopup.contentView.findViewById<View>(R.id.etPhone) as EditText
        resendText = mobilePopup.contentView.findViewById<View>(R.id.tvResend) as TextView

        mobilePopup.contentView.findViewById<View>(R.id.btnLogin).setOnClickListener { p0 ->
            onVerifyMobileClick(
                p0
            )
        }
        mobilePopup.contentView.findViewById<View>(R.id.tvResend).setOnClickListener { p0 ->
            onResendOtpClick(
                p0
            )
        }
        ivClose.setOnClickListener { p0 -> onCloseMobilePopup(p0) }
    }

    /**
     * Requests another OTP whatever the value of otpSent. After a successful request, resendText
     * stays disabled until the countdown ends.
     */
    private fun onResendOtpClick(p0: View?) {
        if (mobileInput.length() > 9) {
            if (AppUtils.isNetworkAvailable(context())) {
                requestMobileOtp(mobileInput.getText().toString().trim())
            } else {
                AppUtils.showNetworkErrorDialog(context())
            }
        } else {
            Toast.makeText(context(), getString(R.string.please_enter_valid_number), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Stops the countdown and resets otpSent, so reopening the popup starts with a fresh OTP
     * request.
     */
    private fun onCloseMobilePopup(p0: View?) {
        mobilePopup.dismiss()
        clearAll()
        otpSent = false
    }

    /**
     * Runs the same request-or-verify step as opening the popup, after the same length and network
     * checks.
     */
    private fun onVerifyMobileClick(p0: View?) {
        if (mobileInput.length() > 9) {
            if (AppUtils.isNetworkAvailable(context())) {
                verifyMobileNumber()
            } else {
                AppUtils.showNetworkErrorDialog(context())
            }
        } else {
            Toast.makeText(context(), getString(R.string.please_enter_valid_number), Toast.LENGTH_LONG)
                .show()
        }
    }


    /**
     * Network failure of the Aadhaar check: shows a message only and leaves edtAadhaar's tag as it
     * was.
     */
    override fun onFailure(call: Call<ElectroleSearchUpdate>, t: Throwable) {
        hideProgressDialog()
        showCustomToast(getString(R.string.error_aadhaar_verification))
    }

    /**
     * Handles the Aadhaar check result. With status true, the status, demographicsVerified and
     * transactionId are formatted into edtAadhaar's tag for the preview and the status button is
     * disabled. The button shows a tick when demographics match, or a cross plus the disclaimer
     * popup when they do not. With status false, an HTTP error or an empty body, only a message is
     * shown.
     */
    override fun onResponse(
        call: Call<ElectroleSearchUpdate>,
        response: Response<ElectroleSearchUpdate>
    ) {
        hideProgressDialog()
        if (response.isSuccessful && response.body() != null) {
            val result: ElectroleSearchUpdate = response.body()!!
            if (result.status) {
                if (result.demographicsVerified) {
                    includedScreen2.btnAadhaarVerify!!.text=""
                    includedScreen2.btnAadhaarVerify!!.setBackgroundResource(R.mipmap.ic_tick)
                    includedScreen2.btnAadhaarVerify!!.isEnabled = false
                    // showFormPreview splits this tag on '|' and reads its first two parts as
                    // booleans, so the resource format must keep that shape.
                    includedScreen2.edtAadhaar!!.tag = String.format(
                        getString(R.string.format_aadhaar_auth_response),
                        result.status,
                        result.demographicsVerified,
                        result.transactionId
                    )
                    showCustomToast(result.message)
                } else {
                    includedScreen2.btnAadhaarVerify!!.text=""
                    includedScreen2.btnAadhaarVerify!!.setBackgroundResource((R.mipmap.ic_cross))
                    includedScreen2.btnAadhaarVerify!!.isEnabled = false
                    includedScreen2.edtAadhaar!!.tag = String.format(getString(R.string.format_aadhaar_auth_response),
                        result.status,
                        result.demographicsVerified, result.transactionId)
                    showAadhaarDisclaimer()
                }
            } else {
                showCustomToast(result.message)
            }
        } else {
            showCustomToast(getString(R.string.error_aadhaar_verification))
        }
    }

}
