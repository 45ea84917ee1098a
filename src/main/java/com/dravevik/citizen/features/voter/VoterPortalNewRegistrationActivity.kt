/*
 * Runs a multi-screen new-voter registration form inside one activity. A ViewFlipper pages through
 * the included screen layouts, and each screen is wrapped in a small holder class that ButterKnife
 * binds and that checks its own fields before Next may move on. State, district and assembly
 * spinners are filled from an offline Room database. English text fields are transliterated into
 * their regional twins when they lose focus, and proof images come either from an image picker or
 * from a Digilocker phone-and-OTP login, a document list and a download. On Done the declaration
 * is checked and a preview popup opens; confirming it builds one JSON object from all holders,
 * saves it as a local form row, and then posts it at once or queues a WorkManager job. Fields such
 * as stateCode, assemblyCode, currentYear, isShifting and each holder's selectedFileView are
 * shared by these paths, so the order in which screens, pickers and spinners are used affects the
 * result.
 */
package com.dravevik.citizen.features.voter

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.Unbinder

import com.dravevik.citizen.BaseActivity
import com.dravevik.citizen.R
import `in`.gov.dravevik.garuda.model.formsModel.NewFormsRequest
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DeviceCodeResponse
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DeviceTokenResponse
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DigilockerDocResponse
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DocumentIssueList
import com.dravevik.citizen.DataRepository.RestClient
import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.ApplicationStatusResult
import com.dravevik.citizen.DataRepository.dataaccess.FormResponseDAO
import com.dravevik.citizen.features.home.KeyboardDemoFragment
import com.dravevik.citizen.features.voter.adapter.DocumentDetailRecyclerViewAdapter
import com.dravevik.citizen.offline.db.TAc
import com.dravevik.citizen.offline.db.TDistrict
import com.dravevik.citizen.offline.db.TSsr
import com.dravevik.citizen.offline.db.TState
import `in`.gov.dravevik.garuda.service.ElectorsRoomDatabase
import com.dravevik.citizen.offline.worker.NewFormWork
import com.github.drjacky.imagepicker.ImagePicker
import com.google.firebase.analytics.FirebaseAnalytics

import app.core.ApiCallback
import app.common.ElectionPrefs
import app.common.AppUtils
import com.dravevik.citizen.utility.ImageUtils
import app.core.PrefsHelper

import app.widgets.TitledDatePickerDialog

import com.dravevik.citizen.features.home.mcc.CountdownListener
import app.offline.AppDatabaseHolder
import app.imagecache.ImageCache
import network.RetrofitClient
import com.dravevik.citizen.DataRepository.ServerPakage.TransliterationHelper
import app.listener.DocumentSelectListener

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.Years
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements CountdownListener so that a timer can write into the preview popup and close it when
 * time runs out. Implements DocumentSelectListener so that the Digilocker document list can report
 * the item the user tapped.
 */
class VoterPortalNewRegistrationActivity : BaseActivity(),
    CountdownListener, DocumentSelectListener {
    /**
     * Holds the screen layouts in order. Its displayed child index drives stepBack, stepForward
     * and onBackPressed, and getCurrentView is compared with screenLayout00 to screenLayout06 to
     * decide which holder validates on Next.
     */
    @JvmField
    @BindView(R.id.viewFlipper)
    var viewFlipper: ViewFlipper? = null

    @JvmField
    @BindView(R.id.ivBackward)
    var ivBackward: ImageView? = null

    @JvmField
    @BindView(R.id.tvNext)
    var tvNext: TextView? = null

    /**
     * Each screenLayout view is bound from the activity layout and then passed to ButterKnife as
     * the root for its holder. The holder's fields are therefore only usable after onCreate has
     * run both bindings.
     */
    @JvmField
    @BindView(R.id.screen00)
    var screenLayout00: View? = null
    var userTypeScreen: IncludeLayoutScreen00? = null

    @JvmField
    @BindView(R.id.screen01)
    var screenLayout01: View? = null
    var citizenshipScreen: IncludeLayoutScreen01? = null

    @JvmField
    @BindView(R.id.screen02)
    var screenLayout02: View? = null
    var ageProofScreen: IncludeLayoutScreen02? = null

    @JvmField
    @BindView(R.id.screen03)
    var screenLayout03: View? = null
    var personalDetailsScreen: IncludeLayoutScreen03? = null

    @JvmField
    @BindView(R.id.screen04)
    var screenLayout04: View? = null
    var relativeDetailsScreen: IncludeLayoutScreen04? = null

    @JvmField
    @BindView(R.id.screen05)
    var screenLayout05: View? = null
    var addressScreen: IncludeLayoutScreen05? = null

    @JvmField
    @BindView(R.id.screen06)
    var screenLayout06: View? = null
    var declarationScreen: IncludeLayoutScreen06? = null
    /**
     * Set by the activity binding in onCreate and released in onDestroy. No unbinder is kept for
     * the per-holder bindings.
     */
    private var unbinder: Unbinder? = null
    private var formResponseDao: FormResponseDAO? = null
    /**
     * stateCode and assemblyCode are passed to every transliteration call. They start from these
     * defaults and are overwritten, upper-cased, by the age-proof screen's state and assembly
     * spinner listeners.
     */
    private var stateCode: String = "S02"
    private var pendingText = ""
    private var assemblyCode: String = "1"
    /**
     * Records which field opened the date picker, either R.id.edtDOB or
     * R.id.edtResidingAtTheAddress, so that updateDateFields knows where to write the date; -1
     * means that no picker has been opened yet.
     */
    private var pendingDateViewId = -1
    /**
     * Counts the screens reached. The stepForward call in onCreate makes it 1 on the first screen,
     * each successful Next adds one and each Back removes one. When it equals the flipper's child
     * count, the Next label changes to Done.
     */
    private var currentStep = 0
    /**
     * Marks whether the next picked image is the applicant photo. processPickedImage routes an
     * image to the photo holder only while this is true and the photo label is the selected view.
     */
    var isPhotoUpload: Boolean = true
    /**
     * Set when the user chooses Digilocker for age or address proof. fetchDigilockerDocument
     * checks these flags together with the radio buttons to decide which holder receives the
     * downloaded document, and it clears the flag of the holder it fills.
     */
    var isDigilockerAgeProof: Boolean = false
    var isDigilockerAddressProof: Boolean = false
    private var pickedFilePath = ""
    /**
     * Reference year for the age calculation and for the latest allowed birth date. onCreate sets
     * it to the calendar year, and loadSsrYear replaces it with the selected state's SSR year when
     * one is stored.
     */
    private var currentYear: Int = 0
    /**
     * Whole years between the chosen birth date and today's day and month placed in currentYear.
     * It is sent as applicant_age and decides whether the age-declaration row is shown.
     */
    private var applicantAge = 0
    /**
     * Read from the launching intent's bundle under shiftingExtraKey. It pre-selects the
     * already-registered option, hides the age declaration, changes the preview title and the
     * analytics label, and is passed to the offline worker.
     */
    private var isShifting: Boolean = false
    private var isInitialized: Boolean = false
    private var restClient: RestClient? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Created in onCreate; clearAll removes every pending callback and message queued on it.
     */
    private var handler: Handler? = null
    /**
     * Points at the preview popup's timer label once showFormPreview has run. onTimerTick writes
     * into it and does nothing before then.
     */
    private var timerText: TextView? = null
    /**
     * Backing list for the Digilocker document picker. The tap paths clear it before fetching, and
     * fetchDigilockerDocuments appends the server's items to it.
     */
    private var documentIssues: ArrayList<DocumentIssueList.DocIssueList>? = null
    /**
     * Device code returned by the first Digilocker call; it is sent back together with the OTP in
     * requestDigilockerToken.
     */
    private var deviceCode = ""
    /**
     * Kept as the token type, a space and the access token, for example "Bearer abc" for type
     * Bearer and token abc. It is also saved to ElectionPrefs, and later calls read it from there.
     */
    private var digilockerAuthHeader = ""
    private var digilockerToken = ""
    private var loginButton: Button? = null
    private var verifyButton: Button? = null
    private var otpLayout: RelativeLayout? = null
    private var otpEditText: EditText? = null
    private var mobileEditText: EditText? = null
    private var layoutManager: LinearLayoutManager? = null
    private var documentAdapter: DocumentDetailRecyclerViewAdapter? = null
    var spanCount: Int = 1
    var issuesRecyclerView: RecyclerView? = null
    private var initialFlag: Boolean = true
    private var lastNote = ""
    private var unusedFlag: Boolean = false
    private var userMobileNumber = ""
    var tempFile: File? = null
    var tempFilePath: String = ""
    /**
     * These lists hold the full resource strings for the document spinners, prefix included. The
     * spinners show only the part after the first '-', while submitForm takes the first character
     * of the entry at the same position as the proof type code.
     */
    var ageDocumentNames: ArrayList<String>? = null
    var addressDocumentNames: ArrayList<String>? = null

    // Switches the document spinners to the alternative ("_w") document lists
    private var useWomenDocuments: Boolean = false
    /**
     * Shared by showDatePicker, which resets it to now and may move it to compute the maximum
     * date, and by onDateSet, which overwrites its year, month and day with the user's pick.
     */
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * Forwards the picker's result to onDateSet. The month arrives zero-based, as Calendar uses
     * it.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
        onDateSet(
            picker,
            year,
            month,
            day
        )
    }
    /**
     * The popups are kept in fields so that timer callbacks, buttons and network responses can
     * dismiss them later.
     */
    private var formPreviewPopup: PopupWindow? = null
    private var loginPopup: PopupWindow? = null
    private var issuesPopup: PopupWindow? = null
    private var pickedImageUri: Uri? = null
    /**
     * Registered in a field initializer, which meets the AndroidX rule that result launchers must
     * be registered before the activity reaches STARTED. Results are passed to onImagePicked.
     */
    var imagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        this.onImagePicked(
            result
        )
    }

    /**
     * On any screen past the first, stepBack runs while the flipper still shows the current
     * screen, because it reads displayedChild; only after that does the flipper move back. On the
     * first screen a confirmation dialog is shown instead.
     */
    override fun onBackPressed() {
        if (this.viewFlipper!!.displayedChild > 0) {
            this.stepBack()
            this.viewFlipper!!.showPrevious()
        } else {
            AppUtils.showGoBackDialog(this.context(), getString(R.string.are_sure_to_go_back))
        }
    }

    class IncludeLayoutScreen0

    /**
     * Holder for the user-type screen. Its validate always passes, because selecting
     * radioAlreadyUser is handled by the listener set in onCreate, which starts another activity.
     */
    class IncludeLayoutScreen00(private val context: Context) {
        @JvmField
        @BindView(R.id.radioAlreadyUser)
        var radioAlreadyUser: RadioButton? = null

        @JvmField
        @BindView(R.id.radioApplyFirstTime)
        var radioApplyFirstTime: RadioButton? = null

        fun validate(): Boolean {
            return true
        }
    }

    /**
     * Holder for the citizenship screen. Its validate always passes, and the choices take effect
     * through the radio listeners that onCreate attaches.
     */
    class IncludeLayoutScreen01(private val context: Context) {
        @JvmField
        @BindView(R.id.radioCitizen)
        var radioCitizen: RadioButton? = null

        @JvmField
        @BindView(R.id.radioCitizenResidence)
        var radioCitizenResidence: RadioButton? = null

        @JvmField
        @BindView(R.id.radioNotAnIndian)
        var radioNotAnIndian: RadioButton? = null

        fun validate(): Boolean {
            return true
        }
    }

    /**
     * Holder for state, assembly, date of birth and age proof. agePhotoPath and ageDeclarationPath
     * hold Base64 content from processPickedImage or the encoded document from Digilocker, not
     * file paths. selectedFileView marks which label a pending pick belongs to.
     */
    class IncludeLayoutScreen02(private val context: Context) {
        @JvmField
        @BindView(R.id.spinnerState)
        var spinnerState: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.spinnerAssembly)
        var spinnerAssembly: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.edtDOB)
        var edtDOB: EditText? = null

        @JvmField
        @BindView(R.id.spinnerAgeDocument)
        var spinnerAgeDocument: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.radioButtonDigiloker)
        var radioButtonDigiloker: RadioButton? = null

        @JvmField
        @BindView(R.id.radioButtonUpload)
        var radioButtonUpload: RadioButton? = null

        @JvmField
        @BindView(R.id.tvAddressProofFilePath)
        var speedUpID: TextView? = null

        @JvmField
        @BindView(R.id.tvAgeProofFilePath)
        var tvAgeProofFilePath: TextView? = null

        @JvmField
        @BindView(R.id.tvAgeDeclarationProofFilePath)
        var tvAgeDeclarationProofFilePath: TextView? = null

        @JvmField
        @BindView(R.id.tvAgeDeclarationDocument)
        var tvAgeDeclarationDocument: TextView? = null

        @JvmField
        @BindView(R.id.ageView)
        var ageView: LinearLayout? = null

        @JvmField
        @BindView(R.id.ageDeclarationView)
        var ageDeclarationView: LinearLayout? = null

        @JvmField
        @BindView(R.id.ageViewDigi)
        var ageViewDigi: LinearLayout? = null

        @JvmField
        @BindView(R.id.ageImageVisibility)
        var ageImageVisibility: LinearLayout? = null

        @JvmField
        @BindView(R.id.ageDeclarationImageVisibility)
        var ageDeclarationImageVisibility: LinearLayout? = null

        @JvmField
        @BindView(R.id.llAgedeclaration)
        var llAgedeclaration: LinearLayout? = null

        @JvmField
        @BindView(R.id.imageAgePhotograph)
        var imageAgePhotograph: ImageView? = null

        @JvmField
        @BindView(R.id.imageAgeDeclarationPhotograph)
        var imageAgeDeclarationPhotograph: ImageView? = null
        var agePhotoPath: String? = null
        var ageDeclarationPath: String? = null
        var selectedFileView: TextView? = null

        /**
         * Runs the checks in a fixed order and stops at the first failure with a toast. It fails
         * on a prompt row still selected in the state or assembly spinner, an empty birth date, a
         * document spinner still at position 0, or a missing age proof. The age declaration is
         * required only while llAgedeclaration is visible, which updateDateFields decides.
         */
        fun validate(): Boolean {
            // Prompt rows are recognised by their display text, so the sentinel names set in
            // loadStateSpinners, loadDistrictSpinner and the assembly loaders must match the
            // strings compared in the validate methods.
            if (spinnerState != null && spinnerState!!.getSelectedItem() != null && spinnerState!!.getSelectedItem()
                    .toString().equals("Select State", ignoreCase = true)
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_state))
                return false
            } else if (spinnerAssembly != null && spinnerAssembly!!.getSelectedItem() != null && spinnerAssembly!!.getSelectedItem()
                    .toString().equals("Select Assembly", ignoreCase = true)
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_ac))
                return false
            } else if (TextUtils.isEmpty(edtDOB!!.getText().toString().trim { it <= ' ' })) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_enter_dob))
                return false
            } else if (spinnerAgeDocument!!.getSelectedItemPosition() <= 0) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_birthdoc))
                return false
            } else if (agePhotoPath != null && !agePhotoPath!!.trim { it <= ' ' }.isEmpty()) {
                if (llAgedeclaration!!.getVisibility() == View.VISIBLE && (ageDeclarationPath == null
                            || ageDeclarationPath!!.trim { it <= ' ' }.isEmpty())
                ) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_age_declaration_proof))
                    return false
                }
                return true
            } else {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_age_proof))
                return false
            }
        }
    }

    /**
     * Holder for the applicant's name, gender, contact details, disability boxes and photo.
     * photoPath is the Base64 photo that processPickedImage stores, and validate requires it
     * first.
     */
    class IncludeLayoutScreen03(private val context: Context) {
        @JvmField
        @BindView(R.id.edtNameOfApplicant)
        var edtNameOfApplicant: EditText? = null

        @JvmField
        @BindView(R.id.edtNameOfApplicantInRegional)
        var edtNameOfApplicantInRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtSurnameOfApplicant)
        var edtSurnameOfApplicant: EditText? = null

        @JvmField
        @BindView(R.id.edtSurnameOfApplicantInRegional)
        var edtSurnameOfApplicantInRegional: EditText? = null

        @JvmField
        @BindView(R.id.radioButtonMale)
        var radioButtonMale: RadioButton? = null

        @JvmField
        @BindView(R.id.radioButtonFemale)
        var radioButtonFemale: RadioButton? = null

        @JvmField
        @BindView(R.id.radioButtonOther)
        var radioButtonOther: RadioButton? = null

        @JvmField
        @BindView(R.id.edtMobileNumber)
        var edtMobileNumber: EditText? = null

        @JvmField
        @BindView(R.id.edtEmailId)
        var edtEmailId: EditText? = null

        @JvmField
        @BindView(R.id.radioCitizenLoco)
        var radioCitizenLoco: CheckBox? = null

        @JvmField
        @BindView(R.id.radioCitizenVis)
        var radioCitizenVis: CheckBox? = null

        @JvmField
        @BindView(R.id.radioCitizenVisOther)
        var radioCitizenVisOther: CheckBox? = null

        @JvmField
        @BindView(R.id.radioCitizenDeaf)
        var radioCitizenDeaf: CheckBox? = null

        @JvmField
        @BindView(R.id.imageProfilePhotograph)
        var imageProfilePhotograph: ImageView? = null

        @JvmField
        @BindView(R.id.photographProofView)
        var photographProofView: LinearLayout? = null

        @JvmField
        @BindView(R.id.tvPhotographFilePath)
        var tvPhotographFilePath: TextView? = null
        var selectedFileView: TextView? = null
        var photoPath: String? = null

        /**
         * Field problems are shown as an error on the EditText with focus moved there, while
         * problems with the photo or the regional boxes use toasts. The checks run top to bottom,
         * and the first failure returns false.
         */
        fun validate(): Boolean {
            if (photoPath == null || photoPath!!.trim { it <= ' ' }.isEmpty()) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_your_photo))
                return false
            } else if (TextUtils.isEmpty(edtNameOfApplicant!!.getText().toString().trim { it <= ' ' })) {
                edtNameOfApplicant!!.setError("" + context.getString(R.string.please_enter_name))
                edtNameOfApplicant!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(
                    edtNameOfApplicantInRegional!!.getText().toString().trim { it <= ' ' })
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (!(TextUtils.isEmpty(edtSurnameOfApplicant!!.getText().toString().trim { it <= ' ' }) || !TextUtils.isEmpty(
                    edtSurnameOfApplicantInRegional!!.getText().toString().trim { it <= ' ' })
            )) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (!InputValidator.isValidName(
                    edtNameOfApplicant!!.getText().toString().trim { it <= ' ' })
            ) {
                edtNameOfApplicant!!.setError("" + context.getString(R.string.please_enter_valid_name))
                edtNameOfApplicant!!.requestFocus()
                return false
            } else if (!InputValidator.isValidRegionalName(
                    edtNameOfApplicantInRegional!!.getText().toString().trim { it <= ' ' })
            ) {
                edtNameOfApplicantInRegional!!.setError(
                    "" + context.getString(
                        R.string.please_click_on_in_regional_box_valid
                    )
                )
                edtNameOfApplicantInRegional!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(
                    edtMobileNumber!!.getText().toString().trim { it <= ' ' })
            ) {
                edtMobileNumber!!.setError("" + context.getString(R.string.please_enter_mobile))
                edtMobileNumber!!.requestFocus()
                return false
            } else if (!AppUtils.isValidPhone(
                    edtMobileNumber!!.getText().toString().trim { it <= ' ' })
            ) {
                edtMobileNumber!!.setError("" + context.getString(R.string.please_enter_valid_mobile))
                edtMobileNumber!!.requestFocus()
                return false
            } else if (edtMobileNumber!!.getText().toString().length != 10) {
                edtMobileNumber!!.setError("" + context.getString(R.string.please_enter_valid_number))
                edtMobileNumber!!.requestFocus()
                return false
            } else if ((!TextUtils.isEmpty(edtEmailId!!.getText().toString().trim { it <= ' ' }) && !AppUtils.isValidEmail(
                    edtEmailId!!.getText().toString().trim { it <= ' ' })
            )) {
                edtEmailId!!.setError("" + context.getString(R.string.please_enter_valid_email))
                edtEmailId!!.requestFocus()
                return false
            } else return true
        }
    }

    /**
     * Holder for the relation type, the relative's name and an optional EPIC. The husband option
     * is shown or hidden by the gender listeners in onCreate.
     */
    class IncludeLayoutScreen04(private val context: Context) {
        @JvmField
        @BindView(R.id.radioCitizenFather)
        var radioCitizenFather: RadioButton? = null

        @JvmField
        @BindView(R.id.radioCitizenMother)
        var radioCitizenMother: RadioButton? = null

        @JvmField
        @BindView(R.id.radioCitizenHusband)
        var radioCitizenHusband: RadioButton? = null

        @JvmField
        @BindView(R.id.radioCitizeOther)
        var radioCitizeOther: RadioButton? = null

        @JvmField
        @BindView(R.id.edtNameOfRelativeOfApplicant)
        var edtNameOfRelativeOfApplicant: EditText? = null

        @JvmField
        @BindView(R.id.edtNameOfRelativeOfApplicantInRegional)
        var edtNameOfRelativeOfApplicantInRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtRelativeEpic)
        var edtRelativeEpic: EditText? = null

        /**
         * Requires only the relative's English name and its regional twin. edtRelativeEpic is
         * optional, and submitForm sends an empty Family_EPIC_NO when it is blank.
         */
        fun validate(): Boolean {
            if (TextUtils.isEmpty(edtNameOfRelativeOfApplicant!!.getText().toString().trim { it <= ' ' })) {
                edtNameOfRelativeOfApplicant!!.setError(context.getString(R.string.please_enter_name_of_relative))
                edtNameOfRelativeOfApplicant!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(
                    edtNameOfRelativeOfApplicantInRegional!!.getText().toString().trim { it <= ' ' })
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }
            return true
        }
    }

    /**
     * Holder for the address, area type, state, district, assembly and address proof. Its
     * spinnerState shares an adapter with the age screen and is disabled, so it follows that
     * screen's choice. addressProofPath holds Base64 or Digilocker content.
     */
    class IncludeLayoutScreen05(private val context: Context) {
        @JvmField
        @BindView(R.id.edtHouseNo)
        var edtHouseNo: EditText? = null

        @JvmField
        @BindView(R.id.edtHouseNoInRegional)
        var edtHouseNoInRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtStreetAreaLocality)
        var edtStreetAreaLocality: EditText? = null

        @JvmField
        @BindView(R.id.edtStreetAreaLocalityInRegional)
        var edtStreetAreaLocalityInRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtTownVillage)
        var edtTownVillage: EditText? = null

        @JvmField
        @BindView(R.id.edtTownVillageInRegional)
        var edtTownVillageInRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtPostOffice)
        var edtPostOffice: EditText? = null

        @JvmField
        @BindView(R.id.edtPostOfficeInRegional)
        var edtPostOfficeInRegional: EditText? = null

        @JvmField
        @BindView(R.id.areaTypeSpinner)
        var areaTypeSpinner: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.spinnerAddressDocument)
        var spinnerAddressDocument: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.edtPincode)
        var edtPincode: EditText? = null

        @JvmField
        @BindView(R.id.spinnerDistrict)
        var spinnerDistrict: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.spinnerAssembly)
        var spinnerAssembly: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.radioButtonDigiloker)
        var radioButtonDigiloker: RadioButton? = null

        @JvmField
        @BindView(R.id.radioButtonUpload)
        var radioButtonUpload: RadioButton? = null

        @JvmField
        @BindView(R.id.spinnerState)
        var spinnerState: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.tvAddressProofFilePath)
        var tvAddressProofFilePath: TextView? = null

        @JvmField
        @BindView(R.id.addressProofView)
        var addressProofView: LinearLayout? = null

        @JvmField
        @BindView(R.id.ageViewDigiAddress)
        var ageViewDigiAddress: LinearLayout? = null

        @JvmField
        @BindView(R.id.addressImageVisibility)
        var addressImageVisibility: LinearLayout? = null

        @JvmField
        @BindView(R.id.imageAddressPhotograph)
        var imageAddressPhotograph: ImageView? = null
        var selectedFileView: TextView? = null
        var speedUpIdView: TextView? = null
        var addressProofPath: String? = null

        /**
         * Runs in two passes. The first pass checks that each English and regional field is filled
         * and checks the pincode length and area type. Once state, district, assembly, document
         * and proof are chosen, the second pass applies the InputValidator format checks to each
         * field. The first failure shows an error or toast and returns false.
         */
        fun validate(): Boolean {
            if (TextUtils.isEmpty(edtHouseNo!!.getText().toString().trim { it <= ' ' })) {
                edtHouseNo!!.setError("" + context.getString(R.string.please_enter_house_no))
                edtHouseNo!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(
                    edtHouseNoInRegional!!.getText().toString().trim { it <= ' ' }
                )
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (TextUtils.isEmpty(
                    edtStreetAreaLocality!!.getText().toString().trim { it <= ' ' }
                )
            ) {
                edtStreetAreaLocality!!.setError("" + context.getString(R.string.please_enter_locality))
                edtStreetAreaLocality!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(
                    edtStreetAreaLocalityInRegional!!.getText().toString().trim { it <= ' ' }
                )
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (TextUtils.isEmpty(
                    edtTownVillage!!.getText().toString().trim { it <= ' ' })
            ) {
                edtTownVillage!!.setError("" + context.getString(R.string.please_enter_town_village))
                edtTownVillage!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(
                    edtTownVillageInRegional!!.getText().toString().trim { it <= ' ' })
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (TextUtils.isEmpty(
                    edtPostOffice!!.getText().toString().trim { it <= ' ' })
            ) {
                edtPostOffice!!.setError("" + context.getString(R.string.please_enter_post_office))
                edtPostOffice!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(
                    edtPostOfficeInRegional!!.getText().toString().trim { it <= ' ' })
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (TextUtils.isEmpty(
                    edtPincode!!.getText().toString().trim { it <= ' ' })
            ) {
                edtPincode!!.setError("" + context.getString(R.string.please_enter_pincode))
                edtPincode!!.requestFocus()
                return false
            } else if (edtPincode!!.getText().toString().length != 6) {
                edtPincode!!.setError("" + context.getString(R.string.please_enter_valid_pincode))
                edtPincode!!.requestFocus()
                return false
            } else if (areaTypeSpinner!!.getSelectedItemPosition() <= 0) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.area_type))
                return false
            } else if (spinnerState != null && spinnerState!!.getSelectedItem() != null && spinnerState!!.getSelectedItem()
                    .toString().equals("Select State", ignoreCase = true)
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_state))
                return false
            } else if (spinnerState != null && spinnerState!!.getSelectedItem() != null) {
                if (spinnerDistrict != null && spinnerDistrict!!.getSelectedItem() != null && spinnerDistrict!!.getSelectedItem()
                        .toString().equals("Select District", ignoreCase = true)
                ) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_district))
                    return false
                } else if (spinnerAssembly != null && spinnerAssembly!!.getSelectedItem() != null && spinnerAssembly!!.getSelectedItem()
                        .toString().equals("Select Assembly", ignoreCase = true)
                ) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_ac))
                    return false
                } else if (spinnerAddressDocument!!.getSelectedItemPosition() <= 0) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_addressdoc))
                    return false
                } else if (addressProofPath == null || addressProofPath!!.trim { it <= ' ' }
                        .isEmpty()) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_address_proof))
                    return false
                } else if (!InputValidator.isValidHouseNo(
                        edtHouseNo!!.getText().toString().trim { it <= ' ' })
                ) {
                    edtHouseNo!!.setError("" + context.getString(R.string.please_enter_house_no_valid))
                    edtHouseNo!!.requestFocus()
                    return false
                } else if (!InputValidator.isValidRegionalHouseNo(
                        edtHouseNoInRegional!!.getText().toString().trim { it <= ' ' })
                ) {
                    edtHouseNoInRegional!!.setError(
                        "" + context.getString(
                            R.string.please_click_on_in_regional_box_valid
                        )
                    )
                    edtHouseNoInRegional!!.requestFocus()
                    return false
                } else if (!InputValidator.isValidLocality(
                        edtStreetAreaLocality!!.getText().toString().trim { it <= ' ' })
                ) {
                    edtStreetAreaLocality!!.setError(
                        "" + context.getString(
                            R.string.please_enter_locality_valid
                        )
                    )
                    edtStreetAreaLocality!!.requestFocus()
                    return false
                } else if (!InputValidator.isValidRegionalLocality(
                        edtStreetAreaLocalityInRegional!!.getText().toString().trim { it <= ' ' })
                ) {
                    edtStreetAreaLocalityInRegional!!.setError(
                        "" + context.getString(
                            R.string.please_click_on_in_regional_box_valid
                        )
                    )
                    edtStreetAreaLocalityInRegional!!.requestFocus()
                    return false
                } else if (!InputValidator.isValidTownVillage(
                        edtTownVillage!!.getText().toString().trim { it <= ' ' })
                ) {
                    edtTownVillage!!.setError(
                        "" + context.getString(
                            R.string.please_enter_town_village_valid
                        )
                    )
                    edtTownVillage!!.requestFocus()
                    return false
                } else if (!InputValidator.isValidRegionalTownVillage(
                        edtTownVillageInRegional!!.getText().toString().trim { it <= ' ' })
                ) {
                    edtTownVillageInRegional!!.setError(
                        "" + context.getString(
                            R.string.please_click_on_in_regional_box_valid
                        )
                    )
                    edtTownVillageInRegional!!.requestFocus()
                    return false
                } else if (!InputValidator.isValidPostOffice(
                        edtPostOffice!!.getText().toString().trim { it <= ' ' })
                ) {
                    edtPostOffice!!.setError(
                        "" + context.getString(
                            R.string.please_enter_post_office_valid
                        )
                    )
                    edtPostOffice!!.requestFocus()
                    return false
                } else if (!InputValidator.isValidRegionalPostOffice(
                        edtPostOfficeInRegional!!.getText().toString().trim { it <= ' ' })
                ) {
                    edtPostOfficeInRegional!!.setError(
                        "" + context.getString(
                            R.string.please_click_on_in_regional_box_valid
                        )
                    )
                    edtPostOfficeInRegional!!.requestFocus()
                    return false
                } else {
                    return true
                }
            } else {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_state))
                return false
            }
        }
    }

    /**
     * Holder for the declaration: residing-since date, the signer's name and place, plus the date
     * line and declaration text that onCreate and setupSpinnerListeners fill in.
     */
    class IncludeLayoutScreen06(private val context: Context) {
        @JvmField
        @BindView(R.id.edtResidingAtTheAddress)
        var edtResidingAtTheAddress: EditText? = null

        @JvmField
        @BindView(R.id.edtName)
        var edtName: EditText? = null

        @JvmField
        @BindView(R.id.edtMyPlace)
        var edtMyPlace: EditText? = null

        @JvmField
        @BindView(R.id.edtDate)
        var edtDate: TextView? = null

        @JvmField
        @BindView(R.id.declarationText)
        var declarationText: TextView? = null

        /**
         * Requires the residing date, the name and the place, then checks the format of the name
         * and the place. edtDate and declarationText are not checked.
         */
        fun validate(): Boolean {
            if (TextUtils.isEmpty(edtResidingAtTheAddress!!.getText().toString().trim { it <= ' ' })) {
                edtResidingAtTheAddress!!.setError(
                    "" + context.getString(
                        R.string.please_enter_residing_date
                    )
                )
                edtResidingAtTheAddress!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtName!!.getText().toString().trim { it <= ' ' })) {
                edtName!!.setError(context.getString(R.string.please_enter_name))
                edtName!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtMyPlace!!.getText().toString().trim { it <= ' ' })) {
                edtMyPlace!!.setError(context.getString(R.string.please_enter_my_place))
                edtMyPlace!!.requestFocus()
                return false
            } else if (!InputValidator.isValidName(edtName!!.getText().toString().trim { it <= ' ' })) {
                edtName!!.setError("" + context.getString(R.string.please_enter_valid_name))
                edtName!!.requestFocus()
                return false
            } else if (!InputValidator.isValidPlace(edtMyPlace!!.getText().toString().trim { it <= ' ' })) {
                edtMyPlace!!.setError(context.getString(R.string.please_enter_my_place_valid))
                edtMyPlace!!.requestFocus()
                return false
            } else {
                return true
            }
        }
    }

    /**
     * Receives the countdown text and shows it on the preview's label once the preview has been
     * opened.
     */
    override fun onTimerTick(text: String?) {
        if (this.timerText != null) {
            this.timerText!!.setText("" + text)
        }
    }

    /**
     * When the countdown ends, the preview popup is closed without submitting and pending handler
     * work is dropped.
     */
    override fun onTimerFinish() {
        if (this.formPreviewPopup != null) {
            this.formPreviewPopup!!.dismiss()
        }
        this.clearAll()
    }

    /**
     * Passing null as the token removes every callback and message queued on this handler.
     */
    override fun clearAll() {
        if (this.handler != null) {
            this.handler!!.removeCallbacksAndMessages(null as Any?)
        }
    }

    /**
     * Order matters here. The activity is bound first so that the screen views exist, then each
     * holder is bound to its screen. The state spinners are filled before their listeners are
     * attached. The radio listeners are set before the isShifting block checks radioAlreadyUser,
     * so that check runs its listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.portal_activity_new_voter_registration)
        this.setUpToolbar(this.getString(R.string.new_voter_registration), true)
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Binding the activity first fills the screenLayout fields, which the holder bindings
        // below use as roots.
        this.unbinder = ButterKnife.bind(this)
        this.handler = Handler()
        this.userTypeScreen = IncludeLayoutScreen00(
            this.context()
        )
        this.citizenshipScreen = IncludeLayoutScreen01(
            this.context()
        )
        this.ageProofScreen = IncludeLayoutScreen02(
            this.context()
        )
        this.personalDetailsScreen = IncludeLayoutScreen03(
            this.context()
        )
        this.relativeDetailsScreen = IncludeLayoutScreen04(
            this.context()
        )
        this.addressScreen = IncludeLayoutScreen05(
            this.context()
        )
        this.declarationScreen = IncludeLayoutScreen06(
            this.context()
        )
        // Each holder takes its views from its own screen. The age and address screens both
        // contain R.id.spinnerState, R.id.spinnerAssembly, the Digilocker and upload radio ids and
        // R.id.tvAddressProofFilePath, and binding each holder against its own root keeps those
        // views apart.
        ButterKnife.bind(this.userTypeScreen!!, this.screenLayout00!!)
        ButterKnife.bind(
            this.citizenshipScreen!!,
            this.screenLayout01!!
        )
        ButterKnife.bind(this.ageProofScreen!!, this.screenLayout02!!)
        ButterKnife.bind(this.personalDetailsScreen!!, this.screenLayout03!!)
        ButterKnife.bind(this.relativeDetailsScreen!!, this.screenLayout04!!)
        ButterKnife.bind(this.addressScreen!!, this.screenLayout05!!)
        ButterKnife.bind(this.declarationScreen!!, this.screenLayout06!!)
        this.ageDocumentNames = ArrayList()
        this.addressDocumentNames = ArrayList()
        this.formResponseDao = FormResponseDAO(this.context())
        this.isInitialized = false
        this.documentIssues = ArrayList()
        // Default reference year until loadSsrYear finds an SSR year for the chosen state.
        this.currentYear = Calendar.getInstance().get(Calendar.YEAR)
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The launching intent may carry a Bundle under Intent.EXTRA_INTENT. Without that bundle,
        // isShifting stays false.
        val bundle = intent.getBundleExtra(Intent.EXTRA_INTENT)
        if (bundle != null) {
            this.isShifting = (bundle.getBoolean(shiftingExtraKey))
        }
        // A stored mobile number is copied into the form and the field is locked. If the
        // preference is blank, the field stays empty but is still locked, and validate will then
        // stop on the missing number.
        if (!PrefsHelper.getString(
                this.context(),
                "ngs_user_mobile_number"
            ).trim { it <= ' ' }.isEmpty()
        ) {
            this.userMobileNumber = PrefsHelper.getString(
                this.context(),
                "ngs_user_mobile_number"
            )
        }
        this.personalDetailsScreen!!.edtMobileNumber!!.setText("" + this.userMobileNumber)
        this.personalDetailsScreen!!.edtMobileNumber!!.setEnabled(false)
        // Hides the husband relation when male is already checked at start. The gender listeners
        // below keep it in step afterwards.
        if (this.personalDetailsScreen!!.radioButtonMale!!.isChecked()) {
            this.relativeDetailsScreen!!.radioCitizenHusband!!.setVisibility(View.GONE)
        }
        // setupDocumentSpinners gives the document spinners a first adapter and sets the speed-up
        // labels. loadDocumentSpinners below then replaces those adapters with the prefix-stripped
        // names.
        this.setupDocumentSpinners()
        // The first stepForward raises currentStep from 0 to 1 for the screen that is already
        // showing.
        stepForward()

        restClient = RetrofitClient.getServerRetrofit()
            .create(RestClient::class.java)
        // States are loaded before setupSpinnerListeners attaches the listeners that index into
        // stateList by position.
        loadStateSpinners()
        loadDocumentSpinners()
        setupSpinnerListeners()

        // Each listener below acts only when its button becomes checked, and then unchecks its
        // sibling buttons itself, so exclusivity does not depend on the layout. On the age screen,
        // choosing upload also shows the upload row, hides the Digilocker row and clears
        // isDigilockerAgeProof.
        val radioUpload: RadioButton = ageProofScreen!!.radioButtonUpload!!
        radioUpload.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    ageProofScreen!!.radioButtonUpload!!.setChecked(true)
                    ageProofScreen!!.radioButtonDigiloker!!.setChecked(false)
                    ageProofScreen!!.ageViewDigi!!.visibility = View.GONE
                    ageProofScreen!!.ageView!!.visibility = View.VISIBLE
                    isDigilockerAgeProof = false
                }
            }
        })

        // Every gender choice resets the relation to father. Male also hides the husband option,
        // while female and other show it again.
        val radioMale: RadioButton = this.personalDetailsScreen!!.radioButtonMale!!
        radioMale.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    personalDetailsScreen!!.radioButtonMale!!.setChecked(true)
                    relativeDetailsScreen!!.radioCitizenHusband!!.setVisibility(View.GONE)
                    personalDetailsScreen!!.radioButtonFemale!!.setChecked(false)
                    personalDetailsScreen!!.radioButtonOther!!.setChecked(false)
                    relativeDetailsScreen!!.radioCitizenFather!!.setChecked(true)
                }
            }
        })

        val radioFemale: RadioButton = this.personalDetailsScreen!!.radioButtonFemale!!
        radioFemale.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    personalDetailsScreen!!.radioButtonMale!!.setChecked(false)
                    relativeDetailsScreen!!.radioCitizenHusband!!.setVisibility(View.VISIBLE)
                    personalDetailsScreen!!.radioButtonFemale!!.setChecked(true)
                    personalDetailsScreen!!.radioButtonOther!!.setChecked(false)
                    relativeDetailsScreen!!.radioCitizenFather!!.setChecked(true)
                }
            }
        })

        val radioOther: RadioButton = this.personalDetailsScreen!!.radioButtonOther!!
        radioOther.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    personalDetailsScreen!!.radioButtonMale!!.setChecked(false)
                    relativeDetailsScreen!!.radioCitizenHusband!!.setVisibility(View.VISIBLE)
                    personalDetailsScreen!!.radioButtonFemale!!.setChecked(false)
                    personalDetailsScreen!!.radioButtonOther!!.setChecked(true)
                    relativeDetailsScreen!!.radioCitizenFather!!.setChecked(true)
                }
            }
        })

        // Choosing the already-registered path passes the shifting flag and form type "form6" to
        // CommonSearchProgram through gotoActivityWithFinish.
        val radioButtonUser: RadioButton = this.userTypeScreen!!.radioAlreadyUser!!
        radioButtonUser.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    userTypeScreen!!.radioApplyFirstTime!!.setChecked(false)
                    userTypeScreen!!.radioAlreadyUser!!.setChecked(true)

                    val bundle = Bundle()
                    bundle.putBoolean(
                        shiftingExtraKey,
                        true
                    )
                    bundle.putString(
                        VoterCorrectionOfEntriesActivity.FORM_TYPE_KEY,
                        "form6"
                    )
                    gotoActivityWithFinish(
                        CommonSearchProgram::class.java,
                        bundle
                    )
                }
            }
        })

        val radioBtnCitizen: RadioButton = this.citizenshipScreen!!.radioCitizen!!
        radioBtnCitizen.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    citizenshipScreen!!.radioCitizen!!.setChecked(true)
                    citizenshipScreen!!.radioCitizenResidence!!.setChecked(false)
                    citizenshipScreen!!.radioNotAnIndian!!.setChecked(false)

                    // Choosing radioCitizen leaves for OverseasFormActivity with form type "form6a"
                    // and finishes this activity.
                    val bundle =
                        Bundle()
                    bundle.putBoolean(
                        shiftingExtraKey,
                        true
                    )
                    bundle.putString(
                        VoterCorrectionOfEntriesActivity.FORM_TYPE_KEY,
                        "form6a"
                    )
                    gotoActivityWithFinish(
                        OverseasFormActivity::class.java,
                        bundle
                    )
                }
            }
        })

        val radioCitizenResidence: RadioButton =
            this.citizenshipScreen!!.radioCitizenResidence!!
        radioCitizenResidence.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    citizenshipScreen!!.radioCitizenResidence!!.setChecked(true)
                    citizenshipScreen!!.radioCitizen!!.setChecked(false)
                    citizenshipScreen!!.radioNotAnIndian!!.setChecked(false)
                }
            }
        })

        // The not-an-Indian choice only shows a dialog; no screen change follows from it here.
        val radioBtnNotInd: RadioButton = this.citizenshipScreen!!.radioNotAnIndian!!
        radioBtnNotInd.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    citizenshipScreen!!.radioNotAnIndian!!.setChecked(true)
                    citizenshipScreen!!.radioCitizen!!.setChecked(false)
                    citizenshipScreen!!.radioCitizenResidence!!.setChecked(false)
                    AppUtils.showNotIndianDialog(this@VoterPortalNewRegistrationActivity)
                }
            }
        })

        // Digilocker for age proof shows the Digilocker row, hides the upload row and sets
        // isDigilockerAgeProof, which fetchDigilockerDocument later checks.
        val radioDigiAge: RadioButton =
            this.ageProofScreen!!.radioButtonDigiloker!!
        radioDigiAge.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    ageProofScreen!!.radioButtonUpload!!.setChecked(false)
                    ageProofScreen!!.radioButtonDigiloker!!.setChecked(true)
                    ageProofScreen!!.ageViewDigi!!.visibility = View.VISIBLE
                    ageProofScreen!!.ageView!!.visibility = View.GONE
                    isDigilockerAgeProof = true
                }
            }
        })

        // The address-proof pair works like the age pair: upload shows addressProofView and clears
        // isDigilockerAddressProof, and Digilocker shows ageViewDigiAddress and sets it.
        val radioUploadAddr: RadioButton =
            this.addressScreen!!.radioButtonUpload!!
        radioUploadAddr.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    addressScreen!!.radioButtonUpload!!.setChecked(true)
                    addressScreen!!.radioButtonDigiloker!!.setChecked(false)
                    addressScreen!!.ageViewDigiAddress!!.visibility = View.GONE
                    addressScreen!!.addressProofView!!.visibility = View.VISIBLE
                    isDigilockerAddressProof = false
                }
            }
        })

        val radioDigiAddr: RadioButton =
            this.addressScreen!!.radioButtonDigiloker!!
        radioDigiAddr.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    addressScreen!!.radioButtonUpload!!.setChecked(false)
                    addressScreen!!.radioButtonDigiloker!!.setChecked(true)
                    addressScreen!!.ageViewDigiAddress!!.visibility = View.VISIBLE
                    addressScreen!!.addressProofView!!.visibility = View.GONE
                    isDigilockerAddressProof = true
                }
            }
        })

        // Checking radioAlreadyUser here fires the listener attached above, which starts
        // CommonSearchProgram. radioApplyFirstTime is disabled as well.
        if (this.isShifting) {
            this.userTypeScreen!!.radioAlreadyUser!!.setChecked(true)
            this.userTypeScreen!!.radioApplyFirstTime!!.setEnabled(false)
        }

        // Shows today's date after the date_text label. The submitted APPLICANT_DATE is read
        // separately when the form is submitted.
        this.declarationScreen!!.edtDate!!.setText(this.getString(R.string.date_text) + " " + AppUtils.getCurrentDate())
    }

    /**
     * Unbinds the activity views and drops queued handler work when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this.unbinder != null) {
            this.unbinder!!.unbind()
        }
        this.clearAll()
    }

    @OnClick(
        R.id.photographProofView,
        R.id.addressProofView,
        R.id.ageView,
        R.id.ageViewDigi,
        R.id.ageViewDigiAddress,
        R.id.tvNext,
        R.id.ageDeclarationView,
        R.id.edtDOB,
        R.id.edtResidingAtTheAddress,
        R.id.ivBackward,
        R.id.tvAgeDeclarationDocument
    )
    fun OnClick(v: View) {
        when (v.getId()) {
            R.id.addressProofView -> {
                this.isPhotoUpload = false
                this.addressScreen!!.selectedFileView = this.addressScreen!!.tvAddressProofFilePath
                this.launchImagePicker()
            }

            R.id.ageDeclarationView -> {
                this.isPhotoUpload = false
                this.ageProofScreen!!.selectedFileView = this.ageProofScreen!!.tvAgeDeclarationProofFilePath
                this.launchImagePicker()
            }

            R.id.ageView -> {
                this.isPhotoUpload = false
                this.ageProofScreen!!.selectedFileView = this.ageProofScreen!!.tvAgeProofFilePath
                this.launchImagePicker()
            }

            // Digilocker for age proof: without a stored login the phone-and-OTP popup opens.
            // Otherwise documentIssues is cleared and fetched again, so the list does not keep
            // items from an earlier fetch.
            R.id.ageViewDigi -> {
                this.isPhotoUpload = false
                this.ageProofScreen!!.selectedFileView = this.ageProofScreen!!.tvAgeProofFilePath
                this.isDigilockerAgeProof = true
                if (!ElectionPrefs.isDigilockerLoggedIn(this)) {
                    this.showDigilockerLogin()
                } else {
                    this.documentIssues!!.clear()
                    this.fetchDigilockerDocuments()
                }
            }

            // The address variant sets the address label and flag, then follows the same
            // login-or-fetch choice as the age variant.
            R.id.ageViewDigiAddress -> {
                this.isPhotoUpload = false
                this.isDigilockerAddressProof = true
                this.addressScreen!!.selectedFileView = this.addressScreen!!.tvAddressProofFilePath
                if (!ElectionPrefs.isDigilockerLoggedIn(this)) {
                    this.showDigilockerLogin()
                } else {
                    this.documentIssues!!.clear()
                    this.fetchDigilockerDocuments()
                }
            }

            // The target id is stored before the dialog opens, because the date callback receives
            // no reference to the field.
            R.id.edtDOB -> {
                this.pendingDateViewId = R.id.edtDOB
                this.showDatePicker(true)
            }

            R.id.edtHouseNoInRegional -> {
                if (AppUtils.isNetworkAvailable(this.context())) {
                    try {
                        TransliterationHelper.transliterate(
                            this.addressScreen!!.edtHouseNo!!.getText().toString().trim { it <= ' ' },
                            this.addressScreen!!.edtHouseNoInRegional,
                            TransliterationHelper.createTransliterator(this, this.stateCode, this.assemblyCode)
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.edtNameOfApplicantInRegional -> {
                if (AppUtils.isNetworkAvailable(this.context())) {
                    try {
                        TransliterationHelper.transliterate(
                            this.personalDetailsScreen!!.edtNameOfApplicant!!.getText().toString().trim { it <= ' ' },
                            this.personalDetailsScreen!!.edtNameOfApplicantInRegional,
                            TransliterationHelper.createTransliterator(this, this.stateCode, this.assemblyCode)
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.edtNameOfRelativeOfApplicantInRegional -> {
                if (AppUtils.isNetworkAvailable(this.context())) {
                    try {
                        TransliterationHelper.transliterate(
                            this.relativeDetailsScreen!!.edtNameOfRelativeOfApplicant!!.getText().toString().trim { it <= ' ' },
                            this.relativeDetailsScreen!!.edtNameOfRelativeOfApplicantInRegional,
                            TransliterationHelper.createTransliterator(this, this.stateCode, this.assemblyCode)
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.edtPostOfficeInRegional -> {
                if (AppUtils.isNetworkAvailable(this.context())) {
                    try {
                        TransliterationHelper.transliterate(
                            this.addressScreen!!.edtPostOffice!!.getText().toString().trim { it <= ' ' },
                            this.addressScreen!!.edtPostOfficeInRegional,
                            TransliterationHelper.createTransliterator(this, this.stateCode, this.assemblyCode)
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.edtResidingAtTheAddress -> {
                this.pendingDateViewId = R.id.edtResidingAtTheAddress
                this.showDatePicker(false)
            }

            R.id.edtStreetAreaLocalityInRegional -> {
                if (AppUtils.isNetworkAvailable(this.context())) {
                    try {
                        TransliterationHelper.transliterate(
                            this.addressScreen!!.edtStreetAreaLocality!!.getText().toString().trim { it <= ' ' },
                            this.addressScreen!!.edtStreetAreaLocalityInRegional,
                            TransliterationHelper.createTransliterator(this, this.stateCode, this.assemblyCode)
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.edtSurnameOfApplicantInRegional -> {
                if (AppUtils.isNetworkAvailable(this.context())) {
                    try {
                        TransliterationHelper.transliterate(
                            this.personalDetailsScreen!!.edtSurnameOfApplicant!!.getText().toString().trim { it <= ' ' },
                            this.personalDetailsScreen!!.edtSurnameOfApplicantInRegional,
                            TransliterationHelper.createTransliterator(this, this.stateCode, this.assemblyCode)
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.edtTownVillageInRegional -> {
                if (AppUtils.isNetworkAvailable(this.context())) {
                    try {
                        TransliterationHelper.transliterate(
                            this.addressScreen!!.edtTownVillage!!.getText().toString().trim { it <= ' ' },
                            this.addressScreen!!.edtTownVillageInRegional,
                            TransliterationHelper.createTransliterator(this, this.stateCode, this.assemblyCode)
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.ivBackward -> {
                this.onBackPressed()
            }

            R.id.photographProofView -> {
                this.isPhotoUpload = true
                this.personalDetailsScreen!!.selectedFileView = this.personalDetailsScreen!!.tvPhotographFilePath
                this.launchImagePicker()
            }

            // Opens the age-declaration form document in a custom tab.
            R.id.tvAgeDeclarationDocument -> {
                AppUtils.openCustomTab(
                    this.context(),
                    "https://old.dravevik.gov.in/img/Age_Declaration_Form_english.pdf"
                )
            }

            // While the label reads Done, only the declaration screen is checked and a preview
            // opens. Nothing is submitted until the preview's own Done button is pressed.
            R.id.tvNext -> {
                if (this.tvNext!!.getText().toString()
                        .equals(resources.getString(R.string.done), ignoreCase = true)
                ) {
                    if (this.viewFlipper!!.getCurrentView().equals(
                            this.screenLayout06
                        ) && this.declarationScreen!!.validate()
                    ) {
                        this.showFormPreview()
                    }
                    return
                }

                // On the other screens, the current view picks the holder to validate. A failed
                // validate leaves the flipper where it is, and the holder has already shown the
                // reason.
                if (this.viewFlipper!!.getCurrentView().equals(
                        this.screenLayout00
                    ) && this.userTypeScreen!!.validate()
                ) {
                    this.viewFlipper!!.showNext()
                    this.stepForward()
                } else if (this.viewFlipper!!.getCurrentView().equals(
                        this.screenLayout01
                    ) && this.citizenshipScreen!!.validate()
                ) {
                    this.viewFlipper!!.showNext()
                    this.stepForward()
                } else if (this.viewFlipper!!.getCurrentView().equals(this.screenLayout02) && this.ageProofScreen!!.validate()) {
                    this.viewFlipper!!.showNext()
                    this.stepForward()
                } else if (this.viewFlipper!!.getCurrentView().equals(
                        this.screenLayout03
                    ) && this.personalDetailsScreen!!.validate()
                ) {
                    this.viewFlipper!!.showNext()
                    this.stepForward()
                } else if (this.viewFlipper!!.getCurrentView().equals(
                        this.screenLayout04
                    ) && this.relativeDetailsScreen!!.validate()
                ) {
                    this.viewFlipper!!.showNext()
                    this.stepForward()
                } else if (this.viewFlipper!!.getCurrentView().equals(
                        this.screenLayout05
                    ) && this.addressScreen!!.validate()
                ) {
                    this.viewFlipper!!.showNext()
                    this.stepForward()
                }
            }
        }
    }

    @OnFocusChange(
        R.id.edtNameOfApplicant,
        R.id.edtSurnameOfApplicant,
        R.id.edtNameOfRelativeOfApplicant,
        R.id.edtHouseNo,
        R.id.edtStreetAreaLocality,
        R.id.edtTownVillage,
        R.id.edtPostOffice
    )
    /**
     * Transliteration runs when an English field loses focus. It writes the regional form into the
     * field's twin, using a transliterator built from stateCode and assemblyCode. Without a
     * network the twin is left as it is, and an IOException is only printed.
     */
    fun OnFocusChange(v: View, hasFocus: Boolean) {
        when (v.getId()) {
            R.id.edtNameOfApplicant -> {
                if (!hasFocus) {
                    if (AppUtils.isNetworkAvailable(this.context())) {
                        try {
                            TransliterationHelper.transliterate(
                                this.personalDetailsScreen!!.edtNameOfApplicant!!
                                    .getText().toString().trim { it <= ' ' },
                                this.personalDetailsScreen!!.edtNameOfApplicantInRegional,
                                TransliterationHelper.createTransliterator(
                                    this,
                                    this.stateCode,
                                    this.assemblyCode
                                )
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        if (!PrefsHelper.getBoolean(
                                this.context(),
                                "IS_KEYBOARD_DEMO_DONE"
                            )
                        ) {
                            KeyboardDemoFragment.newInstance().show(
                                this.getSupportFragmentManager(),
                                KeyboardDemoFragment.TAG
                            )
                        }
                    }
                }
            }

            R.id.edtSurnameOfApplicant -> {
                if (!hasFocus) {
                    if (AppUtils.isNetworkAvailable(this.context())) {
                        try {
                            TransliterationHelper.transliterate(
                                this.personalDetailsScreen!!.edtSurnameOfApplicant!!.getText()
                                    .toString().trim { it <= ' ' },
                                this.personalDetailsScreen!!.edtSurnameOfApplicantInRegional,
                                TransliterationHelper.createTransliterator(
                                    this,
                                    this.stateCode,
                                    this.assemblyCode
                                )
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            R.id.edtNameOfRelativeOfApplicant -> {
                if (!hasFocus) {
                    if (AppUtils.isNetworkAvailable(this.context())) {
                        try {
                            TransliterationHelper.transliterate(
                                this.relativeDetailsScreen!!.edtNameOfRelativeOfApplicant!!
                                    .getText().toString().trim { it <= ' ' },
                                this.relativeDetailsScreen!!.edtNameOfRelativeOfApplicantInRegional,
                                TransliterationHelper.createTransliterator(
                                    this,
                                    this.stateCode,
                                    this.assemblyCode
                                )
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            R.id.edtHouseNo -> {
                if (!hasFocus) {
                    if (AppUtils.isNetworkAvailable(this.context())) {
                        try {
                            TransliterationHelper.transliterate(
                                this.addressScreen!!.edtHouseNo!!.getText()
                                    .toString().trim { it <= ' ' },
                                this.addressScreen!!.edtHouseNoInRegional,
                                TransliterationHelper.createTransliterator(
                                    this,
                                    this.stateCode,
                                    this.assemblyCode
                                )
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            R.id.edtStreetAreaLocality -> {
                if (!hasFocus) {
                    if (AppUtils.isNetworkAvailable(this.context())) {
                        try {
                            TransliterationHelper.transliterate(
                                this.addressScreen!!.edtStreetAreaLocality!!.getText()
                                    .toString().trim { it <= ' ' },
                                this.addressScreen!!.edtStreetAreaLocalityInRegional,
                                TransliterationHelper.createTransliterator(
                                    this,
                                    this.stateCode,
                                    this.assemblyCode
                                )
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            R.id.edtTownVillage -> {
                if (!hasFocus) {
                    if (AppUtils.isNetworkAvailable(this.context())) {
                        try {
                            TransliterationHelper.transliterate(
                                this.addressScreen!!.edtTownVillage!!.getText()
                                    .toString().trim { it <= ' ' },
                                this.addressScreen!!.edtTownVillageInRegional,
                                TransliterationHelper.createTransliterator(
                                    this,
                                    this.stateCode,
                                    this.assemblyCode
                                )
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            R.id.edtPostOffice -> {
                if (!hasFocus) {
                    if (AppUtils.isNetworkAvailable(this.context())) {
                        try {
                            TransliterationHelper.transliterate(
                                this.addressScreen!!.edtPostOffice!!.getText().toString()
                                    .trim { it <= ' ' },
                                this.addressScreen!!.edtPostOfficeInRegional,
                                TransliterationHelper.createTransliterator(
                                    this,
                                    this.stateCode,
                                    this.assemblyCode
                                )
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Any displayed child from 1 to 7 lowers currentStep by one, and child 0 leaves it unchanged.
     * The Next label is restored whenever the count is below the child count, which undoes the
     * Done label that stepForward set.
     */
    private fun stepBack() {
        if (this.viewFlipper!!.getDisplayedChild() == 1) {
            this.currentStep--
        } else if (this.viewFlipper!!.getDisplayedChild() == 2) {
            this.currentStep--
        } else if (this.viewFlipper!!.getDisplayedChild() == 3) {
            this.currentStep--
        } else if (this.viewFlipper!!.getDisplayedChild() == 4) {
            this.currentStep--
        } else if (this.viewFlipper!!.getDisplayedChild() == 5) {
            this.currentStep--
        } else if (this.viewFlipper!!.getDisplayedChild() == 6) {
            this.currentStep--
        } else if (this.viewFlipper!!.getDisplayedChild() == 7) {
            this.currentStep--
        }
        if (this.currentStep < this.viewFlipper!!.getChildCount()) {
            this.tvNext!!.setText(this.resources.getString(R.string.next))
        }
    }

    /**
     * Runs after the flipper has moved forward, so displayedChild is the new screen. With seven
     * children, currentStep reaches 7 when index 6 is shown, and the button then reads Done.
     */
    private fun stepForward() {
        if ((this.viewFlipper!!.getDisplayedChild() == 1)) {
        } else if ((this.viewFlipper!!.getDisplayedChild() == 2)) {
        } else if ((this.viewFlipper!!.getDisplayedChild() == 3)) {
        } else if ((this.viewFlipper!!.getDisplayedChild() == 4)) {
        } else if ((this.viewFlipper!!.getDisplayedChild() == 5)) {
            // The address state spinner is disabled, so this copy is how it receives the age
            // screen's state. Its own listener then loads the districts for that state.
            this.addressScreen!!.spinnerState!!
                .setSelection(this.ageProofScreen!!.spinnerState!!.selectedItemPosition)
        } else if ((this.viewFlipper!!.getDisplayedChild() == 6)) {
            this.addressScreen!!.spinnerState!!
                .setSelection(this.ageProofScreen!!.spinnerState!!.selectedItemPosition)
        } else {
            this.viewFlipper!!.getDisplayedChild()
        }

        this.currentStep++
        if ((this.viewFlipper!!.getChildCount() == this.currentStep)) {
            this.tvNext!!.setText(this.resources.getString(R.string.done))
        }
    }

    /**
     * Strips everything up to and including the first '-' for display. An entry "A-Passport" shows
     * as "Passport", and an entry without '-' shows whole because indexOf returns -1 and the
     * substring starts at 0. Displayed positions match ageDocumentNames and addressDocumentNames,
     * which submitForm relies on.
     */
    private fun loadDocumentSpinners() {
        val docNames = ArrayList<String>()
        if (this.useWomenDocuments) {
            this.ageDocumentNames = ArrayList<String>(
                Arrays.asList(
                    *this.resources.getStringArray(
                        R.array.age_document_array_w
                    )
                )
            )
        } else {
            this.ageDocumentNames = ArrayList<String>(
                Arrays.asList(
                    *this.resources.getStringArray(
                        R.array.age_document_array
                    )
                )
            )
        }

        for (i in this.ageDocumentNames!!.indices) {
            docNames.add(
                this.ageDocumentNames!!.get(i).substring(
                    this.ageDocumentNames!!.get(i).indexOf('-') + 1, this.ageDocumentNames!!.get(
                        i
                    ).length
                )
            )
        }
        val adapter1: ArrayAdapter<String> =
            ArrayAdapter<String>(this, R.layout.spinner_item, docNames)
        adapter1.setDropDownViewResource(R.layout.spinner_item)
        this.ageProofScreen!!.spinnerAgeDocument!!.setAdapter(adapter1)

        val list2 = ArrayList<String>()

        if (this.useWomenDocuments) {
            this.addressDocumentNames = ArrayList<String>(
                Arrays.asList(
                    *this.getResources()
                        .getStringArray(R.array.address_document_array_w)
                )
            )
        } else {
            this.addressDocumentNames = ArrayList<String>(
                Arrays.asList(
                    *this.getResources()
                        .getStringArray(R.array.address_document_array)
                )
            )
        }

        var i2 = 0
        while (i2 < this.addressDocumentNames!!.size) {
            list2.add(
                this.addressDocumentNames!!.get(i2)
                    .substring(
                        this.addressDocumentNames!!.get(i2)
                            .indexOf('-') + 1, this.addressDocumentNames!!.get(
                            i2
                        ).length
                    )
            )
            i2++
        }

        val adapter2: ArrayAdapter<String> =
            ArrayAdapter<String>(this, R.layout.spinner_item, list2)
        adapter2.setDropDownViewResource(R.layout.spinner_item)
        this.addressScreen!!.spinnerAddressDocument!!.setAdapter(adapter2)
    }

    /**
     * Fills the given spinner with a "Select Assembly" row followed by the state's assemblies from
     * the offline database; the prompt adapter is replaced at once. The rows come from
     * getAcsByState with st_code. The list is the shared companion assemblyList, so this call also
     * changes the data behind any other adapter built over it.
     */
    private fun loadAssemblySpinner(st_code: String, district_code: String, spinnerAc: Spinner) {
        this.setPromptSpinner(spinnerAc, this.getString(R.string.district_prompt))
        assemblyList.clear()
        assemblyList.add(TAc())
        assemblyList.addAll(
            AppDatabaseHolder.getInstance(this.applicationContext).getDatabase().offlineDao()
                .getAcsByState(st_code)
        )
        // Row 0 is a fresh TAc turned into the sentinel, whose code "-1" and name are what the
        // validate methods look for.
        assemblyList.get(0).ac_code = "-1"
        assemblyList.get(0).ac_name = "Select Assembly"
        val dataAdapter: ArrayAdapter<TAc> =
            ArrayAdapter<TAc>(this, R.layout.spinner_item, assemblyList)
        dataAdapter.setDropDownViewResource(R.layout.spinner_item)
        spinnerAc.setAdapter(dataAdapter)
    }

    /**
     * Same query and sentinel as loadAssemblySpinner, with the constituency prompt; the age
     * screen's state listener calls it for its assembly spinner.
     */
    private fun loadConstituencySpinner(st_code: String, spinnerAc: Spinner) {
        this.setPromptSpinner(spinnerAc, this.getString(R.string.constituency_prompt))
        assemblyList.clear()
        assemblyList.add(TAc())
        assemblyList.addAll(
            AppDatabaseHolder.getInstance(this.applicationContext).getDatabase().offlineDao()
                .getAcsByState(st_code)
        )
        assemblyList.get(0).ac_code = "-1"
        assemblyList.get(0).ac_name = "Select Assembly"
        val dataAdapter: ArrayAdapter<TAc> =
            ArrayAdapter<TAc>(this, R.layout.spinner_item, assemblyList)
        dataAdapter.setDropDownViewResource(R.layout.spinner_item)
        spinnerAc.setAdapter(dataAdapter)
    }

    /**
     * Called by the document list adapter with the tapped item. The item's URI is passed to
     * fetchDigilockerDocument.
     */
    override fun onDocumentSelected(docProps: DocumentIssueList.DocIssueList) {
        this.fetchDigilockerDocument(docProps.getUri())
    }

    /**
     * Both state spinners share one adapter over stateList, so a given position means the same
     * state on both. The address spinner is disabled and follows the age screen through
     * setSelection calls.
     */
    private fun loadStateSpinners() {
        stateList.clear()
        stateList.add(TState())
        stateList.addAll(
            AppDatabaseHolder.getInstance(this.applicationContext).getDatabase().offlineDao()
                .getAllStates()
        )
        // The sentinel row gets code "-1" and the text that the validate methods compare against.
        stateList.get(0).state_code = "-1"
        stateList.get(0).state_name = "Select State"
        val dataAdapter1: ArrayAdapter<TState> =
            ArrayAdapter<TState>(this, R.layout.spinner_item, stateList)
        dataAdapter1.setDropDownViewResource(R.layout.spinner_item)
        this.ageProofScreen!!.spinnerState!!.setAdapter(dataAdapter1)
        this.addressScreen!!.spinnerState!!.setAdapter(dataAdapter1)
        this.addressScreen!!.spinnerState!!.setEnabled(false)
    }

    /**
     * Shows a single prompt string. Errors while building the adapter are printed and ignored, and
     * a null spinner is skipped.
     */
    private fun setPromptSpinner(spinner: Spinner?, prompt: String) {
        if (spinner != null) {
            try {
                val adapter: ArrayAdapter<String> =
                    ArrayAdapter<String>(
                        this,
                        R.layout.spinner_item,
                        arrayOf(prompt)
                    )
                spinner.setAdapter(adapter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupSpinnerListeners() {
        this.ageProofScreen!!.spinnerState!!.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            // Changing the state updates stateCode, mirrors the choice to the address screen and
            // clears the birth date, since currentYear, which bounds the birth date, may change.
            // It then reloads that state's assemblies unless the sentinel row is chosen, and
            // refreshes currentYear.
            override fun onItemSelected(parent: AdapterView<*>?,
                                        view: View?, position: Int, id: Long) {
                if (!stateList.isEmpty()) {
                    // Codes are upper-cased with the default locale before they are stored.
                    stateCode = stateList.get(position).state_code.uppercase(Locale.getDefault())
                    addressScreen!!.spinnerState!!.setSelection(ageProofScreen!!.spinnerState!!
                        .selectedItemPosition)
                    ageProofScreen!!.edtDOB!!.setText("")
                    if (!stateCode.isEmpty() && stateCode != "-1") {
                        loadConstituencySpinner(
                            stateList.get(position).state_code,
                            ageProofScreen!!.spinnerAssembly!!
                        )
                    } else if (stateCode == "-1") {
                    }
                    // Also runs for the sentinel row. If the lookup returns no SSR rows,
                    // currentYear keeps its previous value.
                    loadSsrYear()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })

        this.ageProofScreen!!.spinnerAssembly!!.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?,
                                        view: View?, position: Int, id: Long) {
                if (!assemblyList.isEmpty()) {
                    // assemblyCode only feeds transliteration. The submitted AC_NO is read from
                    // the address screen's assembly spinner instead.
                    assemblyCode = assemblyList.get(position).ac_code.uppercase(Locale.getDefault())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })

        this.addressScreen!!.spinnerState!!.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?,
                                        view: View?, position: Int, id: Long) {
                // Loads districts only when the age screen has set a real stateCode. For the
                // sentinel, the district spinner is left as it was.
                if (!stateList.isEmpty()) {
                    if (!stateCode.isEmpty() && stateCode != "-1") {
                        loadDistrictSpinner(
                            stateList.get(position).state_code,
                            addressScreen!!.spinnerDistrict!!
                        )
                    } else if (stateCode == "-1") {
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })

        // The declaration text is built once, with the user name stored in ElectionPrefs placed
        // between two string resources.
        this.declarationScreen!!.declarationText!!.setText(this.getString(R.string.text_dec)
                + ElectionPrefs.getUserName(this) + ", " + this.getString(R.string.dec_text))

        this.addressScreen!!.spinnerDistrict!!.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, arg3: Long) {
                // The district spinner first shows a String prompt, so the is TDistrict check
                // stops the prompt row from triggering a load. The sentinel TDistrict row does
                // pass the check and loads assemblies for the state.
                if ((addressScreen!!.spinnerDistrict!!.adapter != null)
                    && (addressScreen!!.spinnerDistrict!!.adapter.count > 0)
                    && (addressScreen!!.spinnerDistrict!!.adapter.getItem(
                        position
                    ) is TDistrict)) {
                    loadAssemblySpinner(
                        (addressScreen!!
                            .spinnerState!!.selectedItem as TState).state_code,
                        (addressScreen!!.spinnerDistrict!!.adapter.getItem(
                            position
                        ) as TDistrict)
                            .dist_code, addressScreen!!.spinnerAssembly!!
                    )
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        })
    }

    /**
     * Same pattern as the assembly loaders: prompt, sentinel "Select District" with code "-1",
     * then the state's districts. The adapter is set on the given spinner and on the address
     * district spinner, which are the same view when the state listener calls this.
     */
    fun loadDistrictSpinner(st_code: String, spinnerDist: Spinner) {
        this.setPromptSpinner(spinnerDist, this.getString(R.string.district_prompt))
        districtList.clear()
        districtList.add(TDistrict())
        districtList.addAll(
            AppDatabaseHolder.getInstance(
                this.applicationContext
            ).getDatabase().offlineDao().getDistrictsByState(st_code)
        )
        districtList.get(0).dist_code = "-1"
        districtList.get(0).dist_name = "Select District"
        val dataAdapter: ArrayAdapter<TDistrict> =
            ArrayAdapter<TDistrict>(this, R.layout.spinner_item, districtList)
        dataAdapter.setDropDownViewResource(R.layout.spinner_item)
        spinnerDist.setAdapter(dataAdapter)
        this.addressScreen!!.spinnerDistrict!!.setAdapter(dataAdapter)
    }

    /**
     * Takes the first SSR row for the age screen's state. Integer.parseInt throws if ssr_year is
     * not a plain number.
     */
    private fun loadSsrYear() {
        val ssrList: List<TSsr>? = AppDatabaseHolder.getInstance(
            this.applicationContext
        ).getDatabase().offlineDao().getSsrsByState(
            (this.ageProofScreen!!.spinnerState!!
                .selectedItem as TState).state_code
        )
        if ((ssrList != null) && (ssrList.size > 0)) {
            this.currentYear = Integer.parseInt(ssrList.get(0).ssr_year)
        }
    }

    /**
     * Opens the picker's source chooser with free-style cropping, limited by maxResultSize(1920,
     * 1080, true). The intent it produces goes to imagePickerLauncher, and the result comes back
     * in onImagePicked.
     */
    fun launchImagePicker() {
        ImagePicker.with(this)
            .crop()
            .cropFreeStyle()
            .maxResultSize(1920, 1080, true)
            .createIntentFromDialog { intent: Intent ->
                imagePickerLauncher.launch(intent)
            }
    }

    /**
     * Copies the picked year, month and day into the shared calendar, then writes the date to the
     * field that opened the picker.
     */
    private fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        this.calendar.set(Calendar.YEAR, year)
        this.calendar.set(Calendar.MONTH, month)
        this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        this.updateDateFields()
    }

    /**
     * Writes the chosen day as dd/MM/yyyy. For example, day 5 with month index 2 becomes "05/03/"
     * followed by the year, because Calendar months start at 0.
     */
    private fun updateDateFields() {
        if (this.pendingDateViewId == R.id.edtDOB) {
            this.ageProofScreen!!.edtDOB!!
                .setText(
                    String.format(
                        "%02d", this.calendar
                            .get(Calendar.DAY_OF_MONTH)
                    ) +
                            "/" + String.format("%02d", this.calendar.get(Calendar.MONTH) + 1) + "/" + String.format(
                        "%02d",
                        this.calendar.get(Calendar.YEAR)
                    )
                )
            // Age is counted in whole years up to today's day and month placed in currentYear.
            // When currentYear comes from an SSR year, the age is therefore measured against that
            // year rather than the clock's year.
            val date = DateTime(this.calendar.getTime())
            val end: DateTime =
                DateTime(Calendar.getInstance().apply { set(Calendar.YEAR, currentYear) }.time)
            this.applicantAge = Years.yearsBetween(date, end).getYears()
            // The age-declaration link and upload row appear only for a non-shifting applicant
            // aged 21 or more. At age 20, or during shifting, both are hidden and validate no
            // longer asks for the declaration.
            if (this.isShifting || this.applicantAge < 21) {
                this.ageProofScreen!!.tvAgeDeclarationDocument!!.visibility = View.GONE
                this.ageProofScreen!!.llAgedeclaration!!.visibility = View.GONE
            } else {
                this.ageProofScreen!!.tvAgeDeclarationDocument!!.visibility = View.VISIBLE
                this.ageProofScreen!!.llAgedeclaration!!.visibility = View.VISIBLE
            }
        } else if (this.pendingDateViewId == R.id.edtResidingAtTheAddress) {
            this.declarationScreen!!.edtResidingAtTheAddress!!
                .setText(
                    String.format(
                        "%02d",
                        this.calendar
                            .get(Calendar.DAY_OF_MONTH)
                    ) +
                            "/" + String.format("%02d", this.calendar.get(Calendar.MONTH) + 1) + "/" + String.format(
                        "%02d",
                        this.calendar.get(Calendar.YEAR)
                    )
                )
        }
    }

    /**
     * Routes a picked image by checking, in order, which holder's selectedFileView is set: photo,
     * address proof, age proof, then age declaration. The first match receives the image.
     */
    private fun processPickedImage(compressedImagePath: String, imageFile: File?) {
        if (this.isPhotoUpload && this.personalDetailsScreen!!.selectedFileView === this.personalDetailsScreen!!.tvPhotographFilePath) {
            try {
                // The picked file is stored through ImageCache and read back, then kept as Base64
                // text, which is what submitForm sends. The thumbnail is decoded from that same
                // text at 100 by 100.
                val compressedFile = ImageCache(this).store(imageFile)

                this.personalDetailsScreen!!.photoPath =
                    AppUtils.encodeBase64(
                        AppUtils.readFileBytes(compressedFile, this.personalDetailsScreen!!.selectedFileView)
                    )
                val bytes = AppUtils.decodeBase64(this.personalDetailsScreen!!.photoPath)
                this.personalDetailsScreen!!.imageProfilePhotograph!!.setImageBitmap(
                    ImageUtils.decodeSampledBitmap(bytes, 100, 100)
                )
                // Clearing selectedFileView stops a later pick from landing in this holder again.
                this.personalDetailsScreen!!.selectedFileView = null
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        } else if (this.addressScreen!!.selectedFileView === this.addressScreen!!.tvAddressProofFilePath) {
            try {
                val compressedFile = ImageCache(this).store(imageFile)

                this.addressScreen!!.addressProofPath =
                    AppUtils.encodeBase64(
                        AppUtils.readFileBytes(compressedFile, this.addressScreen!!.selectedFileView)
                    )
                this.addressScreen!!.addressImageVisibility!!.visibility = View.VISIBLE
                val bytes = AppUtils.decodeBase64(this.addressScreen!!.addressProofPath)
                this.addressScreen!!.imageAddressPhotograph!!.setImageBitmap(
                    ImageUtils.decodeSampledBitmap(bytes, 100, 100)
                )
                this.addressScreen!!.selectedFileView = null
            } catch (e3: IOException) {
                e3.printStackTrace()
            }
        } else if (this.ageProofScreen!!.selectedFileView === this.ageProofScreen!!.tvAgeProofFilePath) {
            try {
                val compressedFile = ImageCache(this).store(imageFile)

                this.ageProofScreen!!.agePhotoPath = AppUtils.encodeBase64(
                    AppUtils.readFileBytes(compressedFile, this.ageProofScreen!!.selectedFileView)
                )
                this.ageProofScreen!!.ageImageVisibility!!.visibility = View.VISIBLE
                val bytes = AppUtils.decodeBase64(this.ageProofScreen!!.agePhotoPath)
                this.ageProofScreen!!.imageAgePhotograph!!.setImageBitmap(
                    ImageUtils.decodeSampledBitmap(bytes, 100, 100)
                )
                this.ageProofScreen!!.selectedFileView = null
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        } else if (this.ageProofScreen!!.selectedFileView === this.ageProofScreen!!.tvAgeDeclarationProofFilePath) {
            try {
                val compressedFile = ImageCache(this).store(imageFile)

                this.ageProofScreen!!.ageDeclarationPath = AppUtils.encodeBase64(
                    AppUtils.readFileBytes(compressedFile, this.ageProofScreen!!.selectedFileView)
                )
                this.ageProofScreen!!.ageDeclarationImageVisibility!!
                    .visibility = View.VISIBLE
                val bytes = AppUtils.decodeBase64(this.ageProofScreen!!.ageDeclarationPath)
                this.ageProofScreen!!.imageAgeDeclarationPhotograph!!.setImageBitmap(
                    ImageUtils.decodeSampledBitmap(bytes, 100, 100)
                )
                this.ageProofScreen!!.selectedFileView = null
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        }

        // The picker's file is deleted whichever branch ran, including when no branch matched or
        // the store step threw.
        if (imageFile != null && imageFile.exists()) {
            imageFile.delete()
        }
    }

    /**
     * Builds the Form 6 JSON from every holder, saves it as a pending local row, then either posts
     * it through the citizen Retrofit client or hands the row id to NewFormWork. A JSONException
     * stops filling the object, but the partly filled JSON is still saved and sent.
     */
    private fun submitForm(isOnline: Boolean) {
        this.showProgressDialog()
        val jsonObject = JSONObject()
        try {
            // Gender codes are M, F and T in the order the radio buttons are checked; with none
            // checked the code is empty.
            val genderCode =
                if (this.personalDetailsScreen!!.radioButtonMale!!
                        .isChecked()
                ) "M" else if (this.personalDetailsScreen!!.radioButtonFemale!!.isChecked()) "F" else if (this.personalDetailsScreen!!.radioButtonOther!!
                        .isChecked()
                ) "T" else ""
            // rln_code2 ends up as the code of the last checked relation in the order father,
            // mother, husband, other. It is sent as RLN_TYPE for first-time applicants.
            var rln_code = ""
            var rln_code2 = ""
            if (this.relativeDetailsScreen!!.radioCitizenFather!!.isChecked()) {
                rln_code = "F"
                rln_code2 = rln_code
            }
            if (this.relativeDetailsScreen!!.radioCitizenMother!!.isChecked()) {
                rln_code2 = "M"
            }
            if (this.relativeDetailsScreen!!.radioCitizenHusband!!.isChecked()) {
                rln_code2 = "H"
            }
            if (this.relativeDetailsScreen!!.radioCitizeOther!!.isChecked()) {
                rln_code2 = "O"
            }
            var disability = ""
            if (this.personalDetailsScreen!!.radioCitizenLoco!!.isChecked()) {
                disability =
                    "" + this.personalDetailsScreen!!.radioCitizenLoco!!
                        .getText() + "\n"
            }
            if (this.personalDetailsScreen!!.radioCitizenVis!!.isChecked()) {
                disability += "" + this.personalDetailsScreen!!.radioCitizenVis!!
                    .getText() + "\n"
            }
            if (this.personalDetailsScreen!!.radioCitizenVisOther!!
                    .isChecked()
            ) {
                disability += "" + this.personalDetailsScreen!!.radioCitizenVisOther!!
                    .getText()
            }
            if (this.personalDetailsScreen!!.radioCitizenDeaf!!.isChecked()) {
                disability += "" + this.personalDetailsScreen!!.radioCitizenDeaf!!.getText()
            }

            // AC_NO takes the chosen assembly's code. With no assembly selected, it falls back to
            // 1 for state code "U01" and to 0 otherwise.
            if ((this.addressScreen!!.spinnerAssembly!!.getSelectedItem() != null) && (this.addressScreen!!.spinnerAssembly!!.getSelectedItem() as TAc).ac_code != null
            ) {
                jsonObject.put("AC_NO", (this.addressScreen!!.spinnerAssembly!!.getSelectedItem() as TAc).ac_code)
            } else if ((this.addressScreen!!.spinnerState!!.getSelectedItem() != null) && (this.addressScreen!!.spinnerState!!
                    .getSelectedItem() as TState).state_code.equals("U01", ignoreCase = true)
            ) {
                jsonObject.put("AC_NO", 1)
            } else {
                jsonObject.put("AC_NO", 0)
            }
            // Family_EPIC_NO is the trimmed relative EPIC, or an empty string when the field is
            // blank.
            if (!this.relativeDetailsScreen!!.edtRelativeEpic!!.getText().toString()
                    .trim { it <= ' ' }.equals("", ignoreCase = true)
            ) {
                jsonObject.put(
                    "Family_EPIC_NO",
                    "" + this.relativeDetailsScreen!!.edtRelativeEpic!!.getText().toString().trim { it <= ' ' }
                )
            } else {
                jsonObject.put("Family_EPIC_NO", "")
            }
            jsonObject.put("AGEON", "")
            jsonObject.put("AGE_MONTHS", "")
            jsonObject.put("AGE_YEARS", "")
            jsonObject.put("APPLICANT_DATE", "" + AppUtils.getCurrentDate().trim { it <= ' ' })
            jsonObject.put("APPLICANT_PLACE", "" + this.declarationScreen!!.edtMyPlace!!.getText().toString())
            jsonObject.put("AgeDay", 0)
            // Birth, current and permanent address fields all come from the single address screen,
            // so the three blocks carry the same values.
            jsonObject.put(
                "BIRTH_DISTRICT_NO",
                (this.addressScreen!!.spinnerDistrict!!.selectedItem as TDistrict).dist_code
            )
            jsonObject.put("BIRTH_STATE_CODE", "" + (this.addressScreen!!.spinnerState!!.selectedItem as TState).state_code)
            jsonObject.put(
                "BIRTH_VILLAGE",
                "" + this.addressScreen!!.edtTownVillage!!.getText().toString().trim { it <= ' ' }
            )
            // CURR and PERM district numbers are sent as integers parsed from dist_code, while
            // BIRTH_DISTRICT_NO keeps the string form.
            jsonObject.put(
                "CURR_DISTRICT_NO",
                Integer.parseInt((this.addressScreen!!.spinnerDistrict!!.selectedItem as TDistrict).dist_code)
            )
            jsonObject.put("CURR_HOUSE_NO", "" + this.addressScreen!!.edtHouseNo!!.getText().toString())
            jsonObject.put(
                "CURR_HOUSE_NO_V1",
                "" + this.addressScreen!!.edtHouseNoInRegional!!.getText().toString()
            )
            jsonObject.put("CURR_PIN_CODE", "" + this.addressScreen!!.edtPincode!!.getText().toString())
            jsonObject.put(
                "CURR_POST_OFFICE",
                this.addressScreen!!.edtPostOffice!!.getText().toString()
            )
            jsonObject.put(
                "CURR_POST_OFFICE_V1",
                this.addressScreen!!.edtPostOfficeInRegional!!.getText().toString()
            )
            jsonObject.put("CURR_STATE_CODE", "" + (this.addressScreen!!.spinnerState!!.selectedItem as TState).state_code)
            jsonObject.put(
                "CURR_STREET_AREA",
                "" + this.addressScreen!!.edtStreetAreaLocality!!.getText().toString()
            )
            jsonObject.put(
                "CURR_STREET_AREA_V1",
                "" + this.addressScreen!!.edtStreetAreaLocalityInRegional!!.getText().toString()
            )
            jsonObject.put(
                "CURR_VILLAGE",
                "" + this.addressScreen!!.edtTownVillage!!.getText().toString()
            )
            jsonObject.put(
                "CURR_VILLAGE_V1",
                "" + this.addressScreen!!.edtTownVillageInRegional!!.getText().toString()
            )
            jsonObject.put("DOB", "" + this.ageProofScreen!!.edtDOB!!.getText().toString())
            // The *_string fields carry the Base64 or Digilocker content held in the holders' path
            // fields. validate has already required the photo, the age proof and the address
            // proof.
            jsonObject.put(
                "APPLICANT_PHOTO_string",
                "" + this.personalDetailsScreen!!.photoPath
            )
            jsonObject.put("DOBProof_string", "" + this.ageProofScreen!!.agePhotoPath)
            jsonObject.put("ResidenceProof_string", "" + this.addressScreen!!.addressProofPath)
            jsonObject.put(
                "EMAIL_ID",
                "" + this.personalDetailsScreen!!.edtEmailId!!.getText().toString()
            )
            jsonObject.put(
                "FMNAME_EN",
                "" + this.personalDetailsScreen!!.edtNameOfApplicant!!.getText().toString()
            )
            jsonObject.put(
                "FMNAME_V1",
                "" + this.personalDetailsScreen!!.edtNameOfApplicantInRegional!!.getText()
                    .toString()
            )
            jsonObject.put("GENDER", genderCode)
            jsonObject.put("IS_LOCOMOTOR_DISABLED", this.personalDetailsScreen!!.radioCitizenLoco!!.isChecked())
            jsonObject.put("IS_SPEECH_HEARING_DISABLED", this.personalDetailsScreen!!.radioCitizenDeaf!!.isChecked())
            jsonObject.put("IS_VISUALLY_IMPAIRED", this.personalDetailsScreen!!.radioCitizenVis!!.isChecked())
            jsonObject.put(
                "LASTNAME_EN",
                this.personalDetailsScreen!!.edtSurnameOfApplicant!!.getText().toString().trim { it <= ' ' }
            )
            jsonObject.put(
                "LASTNAME_V1",
                this.personalDetailsScreen!!.edtSurnameOfApplicantInRegional!!.getText().toString().trim { it <= ' ' }
            )
            jsonObject.put(
                "MOBILE_NO",
                "" + this.personalDetailsScreen!!.edtMobileNumber!!.getText().toString()
            )
            jsonObject.put("OTHER_DISABLITY", "")
            jsonObject.put(
                "PERM_DISTRICT_NO",
                Integer.parseInt((this.addressScreen!!.spinnerDistrict!!.selectedItem as TDistrict).dist_code)
            )
            jsonObject.put("PERM_HOUSE_NO", "" + this.addressScreen!!.edtHouseNo!!.getText().toString())
            jsonObject.put(
                "PERM_HOUSE_NO_V1",
                "" + this.addressScreen!!.edtHouseNoInRegional!!.getText().toString()
            )
            jsonObject.put("PERM_PIN_CODE", "" + this.addressScreen!!.edtPincode!!.getText().toString())
            jsonObject.put(
                "PERM_POST_OFFICE",
                this.addressScreen!!.edtPostOffice!!.getText().toString()
            )
            jsonObject.put(
                "PERM_POST_OFFICE_V1",
                this.addressScreen!!.edtPostOfficeInRegional!!.getText().toString()
            )
            jsonObject.put("PERM_STATE_CODE", "" + (this.addressScreen!!.spinnerState!!.selectedItem as TState).state_code)
            jsonObject.put(
                "PERM_STREET_AREA",
                "" + this.addressScreen!!.edtStreetAreaLocality!!.getText().toString()
            )
            jsonObject.put(
                "PERM_STREET_AREA_V1",
                "" + this.addressScreen!!.edtStreetAreaLocalityInRegional!!.getText().toString()
            )
            jsonObject.put(
                "PERM_VILLAGE",
                "" + this.addressScreen!!.edtTownVillage!!.getText().toString()
            )
            jsonObject.put(
                "PERM_VILLAGE_V1",
                "" + this.addressScreen!!.edtTownVillageInRegional!!.getText().toString()
            )
            // An already-registered applicant gets PREV_* fields copied from the current address
            // and isNewVoter false. Document types, relative names, residence date, form_type and
            // applicant_age are put only for first-time applicants.
            if (this.userTypeScreen!!.radioAlreadyUser!!.isChecked()) {
                if (this.addressScreen!!.spinnerAssembly!!.getSelectedItem() != null) {
                    jsonObject.put(
                        "PREV_AC_NO",
                        (this.addressScreen!!.spinnerAssembly!!.getSelectedItem() as TAc).ac_code
                    )
                }
                jsonObject.put(
                    "PREV_DISTRICT_NO",
                    (this.addressScreen!!.spinnerDistrict!!.selectedItem as TDistrict).dist_code
                )
                jsonObject.put("PREV_EPIC_EXISTS", false)
                jsonObject.put("PREV_EPIC_NO", "")
                jsonObject.put(
                    "PREV_HOUSE_NO",
                    "" + this.addressScreen!!.edtHouseNo!!.getText().toString().trim { it <= ' ' }
                )
                jsonObject.put(
                    "PREV_PIN_CODE",
                    "" + this.addressScreen!!.edtPincode!!.getText().toString().trim { it <= ' ' })
                jsonObject.put("PREV_POST_OFFICE", "")
                jsonObject.put("PREV_STATE_CODE", "" + (this.addressScreen!!.spinnerState!!.selectedItem as TState).state_code)
                jsonObject.put(
                    "PREV_STREET_AREA",
                    "" + this.addressScreen!!.edtStreetAreaLocality!!.getText().toString().trim { it <= ' ' }
                )
                jsonObject.put(
                    "PREV_VILLAGE",
                    "" + this.addressScreen!!.edtTownVillage!!.getText().toString().trim { it <= ' ' }
                )
                jsonObject.put("isNewVoter", false)
            } else {
                jsonObject.put("PREV_AC_NO", 0)
                jsonObject.put("PREV_DISTRICT_NO", 0)
                jsonObject.put("PREV_EPIC_EXISTS", false)
                jsonObject.put("PREV_EPIC_NO", "")
                jsonObject.put("PREV_HOUSE_NO", "")
                jsonObject.put("PREV_PIN_CODE", 0)
                jsonObject.put("PREV_POST_OFFICE", "")
                jsonObject.put("PREV_STATE_CODE", "")
                jsonObject.put("PREV_STREET_AREA", "")
                jsonObject.put("PREV_VILLAGE", "")
                jsonObject.put("isNewVoter", true)
                // The declaration content is sent only while its row is visible, which matches the
                // rule in the age screen's validate.
                if ((this.ageProofScreen!!.llAgedeclaration!!.getVisibility() == View.VISIBLE)) {
                    jsonObject.put(
                        "Age_Delaration_string",
                        "" + this.ageProofScreen!!.ageDeclarationPath
                    )
                } else {
                    jsonObject.put("Age_Delaration_string", "")
                }
                // The proof type is the first character of the full resource entry at the
                // spinner's position. For an entry "A-Passport", the value sent is "A".
                jsonObject.put(
                    "DOBProof_type",
                    this.ageDocumentNames!!.get(this.ageProofScreen!!.spinnerAgeDocument!!
                        .selectedItemPosition)[0].toString()
                )
                jsonObject.put(
                    "ResidenceProof_type",
                    this.addressDocumentNames!!.get(this.addressScreen!!.spinnerAddressDocument!!
                        .getSelectedItemPosition())[0].toString()
                )
                jsonObject.put("RESIDENT_SINCE", "" + this.declarationScreen!!.edtResidingAtTheAddress!!.getText().toString())
                jsonObject.put(
                    "RLN_FMNAME_EN",
                    "" + this.relativeDetailsScreen!!.edtNameOfRelativeOfApplicant!!.getText()
                        .toString()
                )
                jsonObject.put(
                    "RLN_FMNAME_V1",
                    "" + this.relativeDetailsScreen!!.edtNameOfRelativeOfApplicantInRegional!!
                        .getText().toString()
                )
                jsonObject.put("RLN_LASTNAME_EN", "")
                jsonObject.put("RLN_LASTNAME_V1", "")
                jsonObject.put("RLN_TYPE", "" + rln_code2)
                jsonObject.put("ST_CODE", "" + (this.addressScreen!!.spinnerState!!.selectedItem as TState).state_code)
                jsonObject.put("form_type", "Form6")
                jsonObject.put("applicant_age", "" + this.applicantAge)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The network call sends the JSON object together with the form type in a parameter map.
        // The local row stores the same JSON as a string.
        val params = HashMap<String, Any?>()
        params.put("formJson", jsonObject)
        params.put("formType", "form6")
        // The form row is written locally before any network call, so dbId exists for both the
        // response handler and the offline worker.
        val form = NewFormsRequest()
        form.formType = "form6"
        form.setSubmissionDate("" + AppUtils.getCurrentDate())
        form.setFormJson(jsonObject.toString())
        // The reference number and message start as pending markers, and the outcome later
        // overwrites them on the same row.
        form.setRefno(if (isOnline) "ONLINE_REF" else "OFFLINE_REF")
        form.setName(jsonObject.optString("FMNAME_EN"))
        form.setMsg(if (isOnline) "ONLINE_FORM_PENDING" else "OFFLINE_FORM_PENDING")
        val dbId = ElectorsRoomDatabase.getDatabase(this.applicationContext)
            .getElectorDao().insertForm(form)
        if (isOnline) {
            try {
                val submitForm = RetrofitClient.getCitizenRetrofit().create(
                    RestClient::class.java
                )
                // The request carries the AUTHENTICATION_TOKEN preference and the hash from
                // getEepicHashNew as headers.
                val token = PrefsHelper.getString(this.context(), "AUTHENTICATION_TOKEN")
                val call = submitForm.submitNewVoterRegistationWithToken(
                    "application/json",
                    this.getEepicHashNew(),
                    token,
                    "application/x-www-form-urlencoded",
                    "",
                    params
                )
                call.enqueue(object : ApiCallback<ApplicationStatusResult?>(
                    call,
                    this.context()
                ) {
                    // Retrofit on Android delivers this callback on the main thread, so the views
                    // and dialogs here can be touched directly.
                    override fun onResponse(
                        call: Call<ApplicationStatusResult?>,
                        response: Response<ApplicationStatusResult?>
                    ) {
                        hideProgressDialog()
                        // The saved row is read back by dbId so that the outcome is recorded on
                        // the same record.
                        val form1 = ElectorsRoomDatabase.getDatabase(
                            applicationContext
                        ).getElectorDao()
                            .getFormById(dbId)
                        if (response.body() != null) {
                            if (response.body()!!.isSuccess()) {
                                response.body()!!.setFormType("Form6")
                                response.body()!!.setDate("" + AppUtils.getCurrentDate())
                                form1.setStatusCdac(true)
                                form1.setRefno(response.body()!!.getRefNo())
                                // On success, the stored JSON, which includes the Base64 images,
                                // is emptied and the server's reference number replaces the
                                // pending marker.
                                form1.setFormJson("")
                                form1.setMsg("ONLINE_SUCCESSFUL")
                                ElectorsRoomDatabase.getDatabase(applicationContext)
                                    .getElectorDao().insertForm(form1)
                                if (formResponseDao != null) {
                                    formResponseDao!!.saveFormResponseIntoDB(
                                        response.body()!!
                                    )
                                }
                                // The success message fills today's date and the reference number
                                // into the complaint_status_success_message format.
                                val msg: String = String.format(
                                    getResources().getString(
                                        R.string.complaint_status_success_message
                                    ),
                                    AppUtils.getCurrentDate(),
                                    response.body()!!.getRefNo()
                                )
                                AppUtils.showComplaintResultDialog(
                                    this@VoterPortalNewRegistrationActivity.context(), true,
                                    getResources().getDrawable(R.drawable.success_icon),
                                    getResources().getString(R.string.thank_you), msg,
                                    this@VoterPortalNewRegistrationActivity.getString(R.string.ok_opt)
                                )

                                // One form_6 event is logged per success, with item_name Form6 or
                                // Form6-Shifting depending on isShifting.
                                if (firebaseAnalytics != null) {
                                    val event = Bundle()
                                    if (!isShifting) {
                                        event.putString("item_id", "FORM6")
                                        event.putString(
                                            "item_name",
                                            "Form6"
                                        )
                                        firebaseAnalytics!!.logEvent(
                                            "form_6",
                                            event
                                        )
                                    } else {
                                        event.putString("item_id", "FORM6")
                                        event.putString(
                                            "item_name",
                                            "Form6-Shifting"
                                        )
                                        firebaseAnalytics!!.logEvent(
                                            "form_6",
                                            event
                                        )
                                    }
                                }
                            } else {
                                // A body that reports failure is shown as a toast. Its message is
                                // stored in the refno column and the row is marked ONLINE_FAILED.
                                showToast("" + response.body()!!.getMessage())
                                form1.setRefno(response.body()!!.getMessage())
                                form1.setMsg("ONLINE_FAILED")
                                ElectorsRoomDatabase.getDatabase(applicationContext)
                                    .getElectorDao().insertForm(form1)
                            }
                        } else {
                            // Without a body, the error body is parsed as JSON and its
                            // errorMessage is shown. Anything that cannot be parsed is printed,
                            // and the user sees no message.
                            try {
                                val jObjError =
                                    JSONObject(response.errorBody()!!.string())
                                showToastMessage(jObjError.getString("errorMessage"))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            // Offline, NewFormWork receives the row id, the credentials, the shifting flag and the
            // "token" preference. The CONNECTED constraint holds the job until a network is
            // available.
            val offConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // Retries back off linearly, starting from 10,000 ms.
            val offWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(NewFormWork::class.java)
                .setConstraints(offConstraints)
                .setInputData(
                    androidx.work.Data.Builder()
                        .putLong("FORM-ID", dbId)
                        .putString(
                            "X-CRED",
                            this.authenticationTokenCredentials
                        )
                        .putBoolean("IS_SHIFTING", isShifting)
                        .putString(
                            "G-TOKEN",
                            PrefsHelper.getString(this, "token")
                        )
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .build()

            WorkManager
                .getInstance(this.applicationContext).enqueue(offWorkRequest)
            this.hideProgressDialog()
            val offMsg: String = getString(R.string.offline_form_submit)
            AppUtils.showComplaintResultDialog(
                this.context(), true,
                resources.getDrawable(R.drawable.success_icon),
                resources.getString(R.string.thank_you), offMsg, "OK"
            )
        }
    }

    /**
     * Opens a full-screen, focusable popup that mirrors the entered values. Its Done button
     * submits and its close button discards, and both clear the handler.
     */
    private fun showFormPreview() {
        val layoutInflater = this.context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewLayout: View = layoutInflater.inflate(R.layout.form_6_preview, null)
        this.formPreviewPopup = PopupWindow(this.context())
        this.formPreviewPopup!!.setContentView(viewLayout)
        this.formPreviewPopup!!.width = MATCH_PARENT
        this.formPreviewPopup!!.height = MATCH_PARENT
        this.formPreviewPopup!!.setFocusable(true)
        this.formPreviewPopup!!.setBackgroundDrawable(ColorDrawable(getResources().getColor(R.color.transparent_white)))
        this.formPreviewPopup!!.showAtLocation(viewLayout, Gravity.CENTER, 0, 0)
        val llContentMain: LinearLayout = viewLayout.findViewById<LinearLayout>(R.id.llContentMain)
        val ivClose: ImageView = viewLayout.findViewById<ImageView>(R.id.ivClose)
        val tvTitle: TextView = viewLayout.findViewById<TextView>(R.id.tvTitle)
        // Linking the timer label here lets onTimerTick update the preview while it is open.
        timerText = viewLayout.findViewById<TextView>(R.id.tvTimer)
        // The title names either a new registration or a shift from another constituency,
        // depending on isShifting.
        if (!isShifting) {
            tvTitle.setText(this.getString(R.string.form_6) + " " + this.getString(R.string.preview) + "\n" + this.getString(R.string.new_voter_registration))
        } else {
            tvTitle.setText(this.getString(R.string.form_6) + " " + this.getString(R.string.preview) + "\n" + this.getString(R.string.due_to_shiftig_from_another_constituiency))
        }
        val tvState: TextView = viewLayout.findViewById<TextView>(R.id.tvState)
        val tvDistrict: TextView = viewLayout.findViewById<TextView>(R.id.tvDistrict)
        val tvACName: TextView = viewLayout.findViewById<TextView>(R.id.tvACName)
        val tvNameOfApplicant: TextView = viewLayout.findViewById<TextView>(R.id.tvNameOfApplicant)
        val tvNameOfApplicantInRegional: TextView =
            viewLayout.findViewById<TextView>(R.id.tvNameOfApplicantInRegional)
        val tvSurnameOfApplicant: TextView =
            viewLayout.findViewById<TextView>(R.id.tvSurnameOfApplicant)
        val tvSurnameOfApplicantInRegional: TextView =
            viewLayout.findViewById<TextView>(R.id.tvSurnameOfApplicantInRegional)
        val tvEmailId: TextView = viewLayout.findViewById<TextView>(R.id.tvEmailId)
        val tvmobileNumber: TextView = viewLayout.findViewById<TextView>(R.id.tvMobileNumber)
        val tvdob: TextView = viewLayout.findViewById<TextView>(R.id.tvDOB)
        val textView_select_gender_corrected: TextView =
            viewLayout.findViewById<TextView>(R.id.tvGenderCorrected)
        val llDOB: LinearLayout = viewLayout.findViewById<LinearLayout>(R.id.llDOB)
        val llAddress: LinearLayout =
            viewLayout.findViewById<LinearLayout>(R.id.llAddress)
        val llRelative: LinearLayout = viewLayout.findViewById<LinearLayout>(R.id.llRelative)
        val llTypeOfRelation: LinearLayout =
            viewLayout.findViewById<LinearLayout>(R.id.llTypeOfRelation)
        val llGender: LinearLayout = viewLayout.findViewById<LinearLayout>(R.id.llGender)
        val llAgeDeclarationProof: LinearLayout =
            viewLayout.findViewById<LinearLayout>(R.id.llAgeDeclarationProof)
        val llDisability: LinearLayout = viewLayout.findViewById<LinearLayout>(R.id.llDisability)
        val llIfNameIncluded: LinearLayout =
            viewLayout.findViewById<LinearLayout>(R.id.llIfNameIncluded)
        val tvHouseNo: TextView = viewLayout.findViewById<TextView>(R.id.tvHouseNo)
        val tvHouseNoInRegional: TextView =
            viewLayout.findViewById<TextView>(R.id.tvHouseNoInRegional)
        val tvStreetAreaLocality: TextView =
            viewLayout.findViewById<TextView>(R.id.tvStreetAreaLocality)
        val tvStreetAreaLocalityInRegional: TextView =
            viewLayout.findViewById<TextView>(R.id.tvStreetAreaLocalityInRegional)
        val tvTownVillage: TextView = viewLayout.findViewById<TextView>(R.id.tvTownVillage)
        val tvTownVillageInRegional: TextView =
            viewLayout.findViewById<TextView>(R.id.tvTownVillageInRegional)
        val tvPostOffice: TextView = viewLayout.findViewById<TextView>(R.id.tvPostOffice)
        val tvPostOfficeInRegional: TextView =
            viewLayout.findViewById<TextView>(R.id.tvPostOfficeInRegional)
        val tvPincode: TextView = viewLayout.findViewById<TextView>(R.id.tvPincode)
        val tvCurrentResidingDate: TextView =
            viewLayout.findViewById<TextView>(R.id.tvCurrentResidingDate)
        val tvStateCurrent: TextView = viewLayout.findViewById<TextView>(R.id.tvStateCurrent)
        val tvDistrictCurrent: TextView =
            viewLayout.findViewById<TextView>(R.id.tvDistrictCurrent)
        val tvHouseNoPermanent: TextView = viewLayout.findViewById<TextView>(R.id.tvHouseNoPermanent)
        val tvHouseNoInRegionalPermanent: TextView =
            viewLayout.findViewById<TextView>(R.id.tvHouseNoInRegionalPermanent)
        val tvStreetAreaLocalityPermanent: TextView =
            viewLayout.findViewById<TextView>(R.id.tvStreetAreaLocalityPermanent)
        val tvStreetAreaLocalityInRegionalPermanent: TextView =
            viewLayout.findViewById<TextView>(R.id.tvStreetAreaLocalityInRegionalPermanent)
        val tvTownVillagePermanent: TextView =
            viewLayout.findViewById<TextView>(R.id.tvTownVillagePermanent)
        val tvTownVillageInRegionalPermanent: TextView = viewLayout.findViewById<TextView>(
            R.id.tvTownVillageInRegionalPermanent
        )
        val tvPostOfficePermanent: TextView = viewLayout.findViewById<TextView>(R.id.tvPostOfficePermanent)
        val tvPostOfficeInRegionalPermanent: TextView =
            viewLayout.findViewById<TextView>(R.id.tvPostOfficeInRegionalPermanent)
        val tvPincodePermanent: TextView = viewLayout.findViewById<TextView>(R.id.tvPincodePermanent)
        val tvPermanentResidingDate: TextView =
            viewLayout.findViewById<TextView>(R.id.tvPermanentResidingDate)
        val tvStatePermanent: TextView = viewLayout.findViewById<TextView>(R.id.tvStatePermanent)
        val tvDistrictPermanent: TextView =
            viewLayout.findViewById<TextView>(R.id.tvDistrictPermanent)
        val tvHouseNoPrev: TextView = viewLayout.findViewById<TextView>(R.id.tvHouseNoPrev)
        val tvStreetAreaLocalityPrev: TextView =
            viewLayout.findViewById<TextView>(R.id.tvStreetAreaLocalityPrev)
        val tvTownVillagePrev: TextView = viewLayout.findViewById<TextView>(R.id.tvTownVillagePrev)
        val tvPostOfficePrev: TextView = viewLayout.findViewById<TextView>(R.id.tvPostOfficePrev)
        val tvPincodePrev: TextView = viewLayout.findViewById<TextView>(R.id.tvPincodePrev)
        val tvStatePrev: TextView = viewLayout.findViewById<TextView>(R.id.tvStatePrev)
        val tvDistrictPrev: TextView = viewLayout.findViewById<TextView>(R.id.tvDistrictPrev)
        val tvACPrev: TextView = viewLayout.findViewById<TextView>(R.id.tvACPrev)
        val tvNameOfRelativeOfApplicant: TextView =
            viewLayout.findViewById<TextView>(R.id.tvNameOfRelativeOfApplicant)
        val tvNameOfRelativeOfApplicantInRegional: TextView =
            viewLayout.findViewById<TextView>(R.id.tvNameOfRelativeOfApplicantInRegional)
        val tvLastNameOfRelativeOfApplicant: TextView =
            viewLayout.findViewById<TextView>(R.id.tvLastNameOfRelativeOfApplicant)
        val tvLastNameOfRelativeOfApplicantInRegional: TextView =
            viewLayout.findViewById<TextView>(R.id.tvLastNameOfRelativeOfApplicantInRegional)
        val tvTypeOfRelation: TextView = viewLayout.findViewById<TextView>(R.id.tvTypeOfRelation)
        val tvDisability: TextView = viewLayout.findViewById<TextView>(R.id.tvDisability)
        val ivPhotograph: ImageView = viewLayout.findViewById<ImageView>(R.id.ivPhotograph)
        val ivAddressProof: ImageView = viewLayout.findViewById<ImageView>(R.id.ivAddressProof)
        val tvAddressProofType: TextView =
            viewLayout.findViewById<TextView>(R.id.tvAddressProofType)
        val ivAgeProof: ImageView = viewLayout.findViewById<ImageView>(R.id.ivAgeProof)
        val tvAgeProofType: TextView = viewLayout.findViewById<TextView>(R.id.tvAgeProofType)
        val ivAgeDeclarationProof: ImageView =
            viewLayout.findViewById<ImageView>(R.id.ivAgeDeclarationProof)
        val tvStateBirth: TextView = viewLayout.findViewById<TextView>(R.id.tvStateBirth)
        val tvDistrictBirth: TextView =
            viewLayout.findViewById<TextView>(R.id.tvDistrictBirth)
        val tvTownVillageBirth: TextView = viewLayout.findViewById<TextView>(R.id.tvTownVillageBirth)
        val tvNotApplied: TextView = viewLayout.findViewById<TextView>(R.id.tvNotApplied)
        val tvPlace: TextView = viewLayout.findViewById<TextView>(R.id.tvPlace)
        val tvDate: TextView = viewLayout.findViewById<TextView>(R.id.tvDate)
        AppUtils.isNetworkAvailable(this.context())
        llDOB.setVisibility(View.VISIBLE)
        tvState.setText("" + this.addressScreen!!.spinnerState!!.getSelectedItem()
            .toString())
        tvDistrict.setText("" + this.addressScreen!!.spinnerDistrict!!
            .getSelectedItem().toString())
        if (this.addressScreen!!.spinnerAssembly != null && this.addressScreen!!.spinnerAssembly!!.selectedItem != null) {
            tvACName.setText("" + this.addressScreen!!.spinnerAssembly!!.selectedItem.toString())
        }
        tvNameOfApplicant.setText("" + this.personalDetailsScreen!!.edtNameOfApplicant!!.getText())
        tvNameOfApplicantInRegional.setText("" + this.personalDetailsScreen!!
            .edtNameOfApplicantInRegional!!.getText())
        tvSurnameOfApplicant.setText("" + this.personalDetailsScreen!!.edtSurnameOfApplicant!!
            .getText())
        tvSurnameOfApplicantInRegional.setText("" + this.personalDetailsScreen!!
            .edtSurnameOfApplicantInRegional!!.getText())
        tvEmailId.setText("" + this.personalDetailsScreen!!.edtEmailId!!.getText())
        tvmobileNumber.setText("" + this.personalDetailsScreen!!.edtMobileNumber!!.getText())
        tvdob.setText("" + this.ageProofScreen!!.edtDOB!!.getText())
        llGender.setVisibility(View.VISIBLE)
        textView_select_gender_corrected.setText(
            "" + (if (this.personalDetailsScreen!!.radioButtonMale!!.isChecked()) "Male" else if (this.personalDetailsScreen!!.radioButtonFemale!!.isChecked()) "Female" else if (this.personalDetailsScreen!!.radioButtonOther!!.isChecked()) "Other" else "")
        )
        llRelative.setVisibility(View.VISIBLE)
        tvNameOfRelativeOfApplicant.setText("" + this.relativeDetailsScreen!!.edtNameOfRelativeOfApplicant!!.getText())
        tvNameOfRelativeOfApplicantInRegional.setText("" + this.relativeDetailsScreen!!.edtNameOfRelativeOfApplicantInRegional!!
            .getText())
        llTypeOfRelation.setVisibility(View.VISIBLE)
        // Joins the checked relation labels, adding a newline after father and mother. The other
        // label is appended last when it is checked.
        var s: String = ""
        if (this.relativeDetailsScreen!!.radioCitizenFather!!.isChecked()) {
            s =
                "" + this.relativeDetailsScreen!!.radioCitizenFather!!
                    .getText() + "\n"
        }
        if (this.relativeDetailsScreen!!.radioCitizenMother!!.isChecked()) {
            s += "" + this.relativeDetailsScreen!!.radioCitizenMother!!
                .getText() + "\n"
        }
        if (this.relativeDetailsScreen!!.radioCitizenHusband!!.isChecked()) {
            s += "" + this.relativeDetailsScreen!!.radioCitizenHusband!!
                .getText()
        }

        tvTypeOfRelation.setText(
            ("" + (if (this.relativeDetailsScreen!!.radioCitizeOther!!
                    .isChecked()
            ) s + ("" + this.relativeDetailsScreen!!.radioCitizeOther!!.getText()) else s))
        )

        // Joins the checked disability labels, with newlines after the first two. When none is
        // checked, the disability row is hidden.
        var disa: String = ""
        if (this.personalDetailsScreen!!.radioCitizenLoco!!.isChecked()) {
            disa =
                "" + this.personalDetailsScreen!!.radioCitizenLoco!!
                    .getText() + "\n"
        }
        if (this.personalDetailsScreen!!.radioCitizenVis!!.isChecked()) {
            disa += "" + this.personalDetailsScreen!!.radioCitizenVis!!
                .getText() + "\n"
        }
        if (this.personalDetailsScreen!!.radioCitizenVisOther!!
                .isChecked()
        ) {
            disa += "" + this.personalDetailsScreen!!.radioCitizenVisOther!!
                .getText()
        }
        if (this.personalDetailsScreen!!.radioCitizenDeaf!!.isChecked()) {
            disa += "" + this.personalDetailsScreen!!.radioCitizenDeaf!!.getText()
        }
        if (disa.isNotEmpty()) {
            llDisability.setVisibility(View.VISIBLE)
            tvDisability.setText("" + disa)
        } else {
            llDisability.setVisibility(View.GONE)
        }
        llAddress.setVisibility(View.VISIBLE)
        tvHouseNo.setText("" + this.addressScreen!!.edtHouseNo!!.getText())
        tvHouseNoInRegional.setText("" + this.addressScreen!!.edtHouseNoInRegional!!.getText())
        tvStreetAreaLocality.setText("" + this.addressScreen!!.edtStreetAreaLocality!!.getText())
        tvStreetAreaLocalityInRegional.setText("" + this.addressScreen!!.edtStreetAreaLocalityInRegional!!
            .getText())
        tvTownVillage.setText("" + this.addressScreen!!.edtTownVillage!!.getText())
        tvTownVillageInRegional.setText(
            "" + this.addressScreen!!
                .edtTownVillageInRegional!!.getText()
        )
        tvPostOffice.setText("" + this.addressScreen!!.edtPostOffice!!.getText())
        tvPostOfficeInRegional.setText("" + this.addressScreen!!.edtPostOfficeInRegional!!
            .getText())
        tvPincode.setText("" + this.addressScreen!!.edtPincode!!.getText())
        tvStateCurrent.setText("" + this.addressScreen!!.spinnerState!!.getSelectedItem()
            .toString())
        tvDistrictCurrent.setText("" + this.addressScreen!!.spinnerDistrict!!
            .getSelectedItem().toString())
        tvCurrentResidingDate.setText("" + this.declarationScreen!!.edtResidingAtTheAddress!!.getText())
        // The previous-enrolment block stays visible only for an already-registered applicant.
        if (!this.userTypeScreen!!.radioAlreadyUser!!.isChecked()) {
            llIfNameIncluded.setVisibility(View.GONE)
        }
        tvStateBirth.setText("" + this.addressScreen!!.spinnerState!!.getSelectedItem()
            .toString())
        // The district text is wrapped in a try block; a failure only leaves the birth-district
        // field empty.
        try {
            tvDistrictBirth.setText("" + this.addressScreen!!.spinnerDistrict!!
                .getSelectedItem().toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tvTownVillageBirth.setText("" + this.addressScreen!!.edtTownVillage!!.getText().toString())
        tvPlace.setText("" + this.declarationScreen!!.edtMyPlace!!.getText().toString())
        tvDate.setText("Date " + AppUtils.getCurrentDate())
        // Done decides online or offline from the network state at the moment of the tap, then
        // submits.
        viewLayout.findViewById<View>(R.id.tvDone)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    formPreviewPopup!!.dismiss()
                    submitForm(AppUtils.isNetworkAvailable(this@VoterPortalNewRegistrationActivity.context()))
                    this@VoterPortalNewRegistrationActivity.clearAll()
                }
            })
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                formPreviewPopup!!.dismiss()
                this@VoterPortalNewRegistrationActivity.clearAll()
            }
        })
    }

    /**
     * Opens the phone-then-OTP popup. The buttons and fields are kept in activity fields so that
     * the Digilocker callbacks can switch from the phone step to the OTP step.
     */
    private fun showDigilockerLogin() {
        val layoutInflater = this.context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewLayout: View = layoutInflater.inflate(R.layout.digiloker_login, null)
        this.loginPopup = PopupWindow(this.context())
        this.loginPopup!!.setContentView(viewLayout)
        this.loginPopup!!.width = MATCH_PARENT
        this.loginPopup!!.height = MATCH_PARENT
        this.loginPopup!!.setFocusable(true)
        this.loginPopup!!.setBackgroundDrawable(ColorDrawable(getResources().getColor(R.color.transparent_white)))
        this.loginPopup!!.showAtLocation(viewLayout, Gravity.CENTER, 0, 0)
        val ivClose = viewLayout.findViewById<ImageView>(R.id.ivClose)
        this.loginButton = viewLayout.findViewById<Button>(R.id.btnLogin)
        this.verifyButton = viewLayout.findViewById<Button>(R.id.btnVerify)
        this.otpLayout = viewLayout.findViewById<RelativeLayout>(R.id.otpMat)
        this.otpEditText = viewLayout.findViewById<EditText>(R.id.etPin)
        this.mobileEditText = viewLayout.findViewById<EditText>(R.id.etPhone)
        viewLayout.findViewById<View>(R.id.btnVerify)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Nine characters or fewer in the phone field is refused with a toast before
                    // any request is made.
                    if (mobileEditText!!.getText().length <= 9) {
                        Toast.makeText(
                            this@VoterPortalNewRegistrationActivity.context(),
                            getString(R.string.please_enter_valid_number),
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (AppUtils.isNetworkAvailable(this@VoterPortalNewRegistrationActivity.context())) {
                        this@VoterPortalNewRegistrationActivity.requestDigilockerDeviceCode()
                    } else {
                        AppUtils.showNetworkErrorDialog(this@VoterPortalNewRegistrationActivity.context())
                    }
                    this@VoterPortalNewRegistrationActivity.clearAll()
                }
            })
        viewLayout.findViewById<View>(R.id.btnLogin)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // An OTP under six characters is refused. Otherwise the saved deviceCode and
                    // the typed OTP are exchanged for a token.
                    if (!otpEditText!!.getText().equals("") && otpEditText!!.getText()
                            .toString().length < 6
                    ) {
                        Toast.makeText(
                            this@VoterPortalNewRegistrationActivity.context(),
                            getString(R.string.valid_otp),
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (AppUtils.isNetworkAvailable(this@VoterPortalNewRegistrationActivity.context())) {
                        this@VoterPortalNewRegistrationActivity.requestDigilockerToken(
                            this@VoterPortalNewRegistrationActivity.deviceCode
                        )
                    } else {
                        AppUtils.showNetworkErrorDialog(this@VoterPortalNewRegistrationActivity.context())
                    }
                    this@VoterPortalNewRegistrationActivity.clearAll()
                }
            })
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@VoterPortalNewRegistrationActivity.loginPopup!!.dismiss()
                this@VoterPortalNewRegistrationActivity.clearAll()
            }
        })
    }

    /**
     * Shows documentIssues in a popup list. Tapping an item calls onDocumentSelected through the
     * method reference given to the adapter.
     */
    private fun showIssueList() {
        val layoutInflater = this.context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewLayout: View = layoutInflater.inflate(R.layout.issue_listing_view, null)
        this.issuesPopup = PopupWindow(this.context())
        this.issuesPopup!!.setContentView(viewLayout)
        this.issuesPopup!!.width = MATCH_PARENT
        this.issuesPopup!!.height = MATCH_PARENT
        this.issuesPopup!!.setFocusable(true)
        this.issuesPopup!!.setBackgroundDrawable(ColorDrawable(getResources().getColor(R.color.transparent_white)))
        this.issuesPopup!!.showAtLocation(viewLayout, Gravity.CENTER, 0, 0)
        val ivClose = viewLayout.findViewById<ImageView>(R.id.ivClose)
        this.issuesRecyclerView = viewLayout.findViewById<RecyclerView>(R.id.recyclerView)
        this.setupRecyclerLayoutManager()
        // The adapter receives the activity's own list, so items that fetchDigilockerDocuments
        // added before this call are shown.
        this.documentAdapter = DocumentDetailRecyclerViewAdapter(
            this.context(),
            this.documentIssues,
            this::onDocumentSelected
        )
        this.issuesRecyclerView!!.setAdapter(this.documentAdapter)
        this.documentAdapter!!.notifyDataSetChanged()
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@VoterPortalNewRegistrationActivity.issuesPopup!!.dismiss()
            }
        })
    }

    /**
     * Always starts the dialog at today, because the shared calendar is reset here before any
     * limit is applied.
     */
    private fun showDatePicker(isDob: Boolean) {
        this.calendar = Calendar.getInstance()
        val datePickerDialog: DatePickerDialog = TitledDatePickerDialog(
            this.context(),
            this.dateSetListener,
            this.calendar.get(Calendar.YEAR),
            this.calendar.get(Calendar.MONTH),
            this.calendar.get(Calendar.DAY_OF_MONTH)
        )
        if (isDob) {
            // Latest allowed birth date: 1 January of the year 18 years before the SSR year
            val temp = Calendar.getInstance().apply { set(Calendar.YEAR, currentYear) }
            val dob_year = DateTime(temp.time).minusYears(18).year
            this.calendar.set(Calendar.YEAR, dob_year)
            this.calendar.set(Calendar.DAY_OF_YEAR, 1)
            datePickerDialog.datePicker.maxDate = this.calendar.getTimeInMillis()
        } else {
            // For the residing date the latest choice is now, so a future date cannot be picked.
            datePickerDialog.datePicker.maxDate = Date().time
        }
        datePickerDialog.show()
    }

    /**
     * Only RESULT_OK is handled. Any other result leaves the fields and the pending
     * selectedFileView as they were.
     */
    private fun onImagePicked(result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                this.pickedImageUri = result.data!!.data

                // The URI's path is treated as a local file path; the resulting file is then read
                // and deleted by processPickedImage.
                val tempFile = File(this.pickedImageUri!!.getPath()!!)
                this.pickedFilePath = tempFile.getAbsolutePath().toString()

                if (this.ageProofScreen!!.selectedFileView != null) {
                    this.ageProofScreen!!.selectedFileView!!.visibility = View.VISIBLE
                    // The label shows the name from the last '/' onward, slash included. A path
                    // ending in /IMG_1.jpg shows "/IMG_1.jpg".
                    this.ageProofScreen!!.selectedFileView!!.text = this.pickedFilePath.substring(
                        this.pickedFilePath.lastIndexOf(
                            "/"
                        )
                    )
                }

                if (this.addressScreen!!.selectedFileView != null) {
                    this.addressScreen!!.selectedFileView!!.visibility = View.VISIBLE
                    this.addressScreen!!.selectedFileView!!.text = this.pickedFilePath.substring(
                        this.pickedFilePath.lastIndexOf(
                            "/"
                        )
                    )
                }

                // Processing runs after both labels are updated. The photo label is not given a
                // name here.
                this.processPickedImage(this.pickedFilePath, tempFile)
            }

            else -> {
                result.resultCode
            }
        }
    }

    /**
     * First Digilocker step. It sends the typed phone number with response_type device_code, and
     * the progress dialog is hidden on every outcome.
     */
    private fun requestDigilockerDeviceCode() {
        this.showProgressDialog()

        val myParams = HashMap<String, String>()
        myParams.put("dl_mobile", this.mobileEditText!!.getText().toString())
        myParams.put("response_type", "device_code")
        myParams.put("client_id", "YOUR_DIGILOCKER_CLIENT_ID")
        RetrofitClient.getDigilockerRetrofit()
            .create(RestClient::class.java)
            .getDigilokerMobileCode(myParams)
            .enqueue(object : Callback<DeviceCodeResponse> {
                override fun onFailure(call: Call<DeviceCodeResponse>, t: Throwable) {
                    hideProgressDialog()
                }

                override fun onResponse(
                    call: Call<DeviceCodeResponse>,
                    response: Response<DeviceCodeResponse>
                ) {
                    // Only status 200 counts as success. The device code is kept, and the popup
                    // switches from the phone step to the OTP step.
                    if (response.code() == 200) {
                        hideProgressDialog()
                        this@VoterPortalNewRegistrationActivity.deviceCode =
                            response.body()!!.getDeviceCode()
                        this@VoterPortalNewRegistrationActivity.verifyButton!!
                            .setVisibility(View.GONE)
                        this@VoterPortalNewRegistrationActivity.loginButton!!
                            .setVisibility(View.VISIBLE)
                        this@VoterPortalNewRegistrationActivity.otpLayout!!
                            .setVisibility(View.VISIBLE)
                        return
                    }
                    hideProgressDialog()
                    Toast.makeText(
                        this@VoterPortalNewRegistrationActivity.context(),
                        R.string.server_error_please_try_after_some_time, Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * The request reads the deviceCode field directly; the login button passes that same field
     * value as the parameter.
     */
    private fun requestDigilockerToken(deviceCode: String) {
        this.showProgressDialog()

        val myParams = HashMap<String, String>()
        myParams.put("dl_otp", this.otpEditText!!.getText().toString())
        // Uses the OAuth device-code grant, pairing the device code from the first step with the
        // OTP the user typed.
        myParams.put("grant_type", "urn:ietf:params:oauth:grant-type:device_code")
        myParams.put("client_id", "YOUR_DIGILOCKER_CLIENT_ID")
        myParams.put("device_code", "" + this.deviceCode)
        RetrofitClient.getDigilockerRetrofit()
            .create(RestClient::class.java)
            .getDigilokerMobileToken(myParams)
            .enqueue(object : Callback<DeviceTokenResponse> {
                override fun onFailure(call: Call<DeviceTokenResponse>, t: Throwable) {
                    hideProgressDialog()
                }

                override fun onResponse(
                    call: Call<DeviceTokenResponse>,
                    response: Response<DeviceTokenResponse>
                ) {
                    if (response.code() == 200) {
                        hideProgressDialog()
                        // The header is the token type, a space and the access token. The raw
                        // access token is saved separately for fetchDigilockerDocument.
                        this@VoterPortalNewRegistrationActivity.digilockerAuthHeader =
                            "" + response.body()!!.getTokenType() + " " + response.body()!!
                                .getAccessToken()
                        ElectionPrefs.saveDigilockerAuthHeader(
                            this@VoterPortalNewRegistrationActivity,
                            this@VoterPortalNewRegistrationActivity.digilockerAuthHeader
                        )
                        this@VoterPortalNewRegistrationActivity.digilockerToken =
                            response.body()!!.getAccessToken()
                        ElectionPrefs.saveDigilockerToken(
                            this@VoterPortalNewRegistrationActivity,
                            this@VoterPortalNewRegistrationActivity.digilockerToken
                        )

                        // Having a token does not mark the user as logged in; checkDigilockerLogin
                        // must succeed first.
                        this@VoterPortalNewRegistrationActivity.checkDigilockerLogin()
                        return
                    }
                    hideProgressDialog()
                    Toast.makeText(
                        this@VoterPortalNewRegistrationActivity.context(),
                        R.string.server_error_please_try_after_some_time, Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * Confirms the saved header with the Digilocker login call before any documents are listed.
     */
    private fun checkDigilockerLogin() {
        this.showProgressDialog()

        RetrofitClient.getDigilockerRetrofit()
            .create(RestClient::class.java)
            .getDigilokerLogin(ElectionPrefs.getDigilockerAuthHeader(this))
            .enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    hideProgressDialog()
                }

                override fun onResponse(
                    call: Call<Any>,
                    response: Response<Any>
                ) {
                    if (response.code() == 200) {
                        this@VoterPortalNewRegistrationActivity.loginPopup!!.dismiss()
                        hideProgressDialog()
                        // Only here is the logged-in flag set. Later Digilocker taps then skip the
                        // login popup and go straight to the list.
                        ElectionPrefs.setDigilockerLoggedIn(this@VoterPortalNewRegistrationActivity, true)
                        this@VoterPortalNewRegistrationActivity.fetchDigilockerDocuments()
                        return
                    }

                    hideProgressDialog()
                    Toast.makeText(
                        this@VoterPortalNewRegistrationActivity.context(),
                        R.string.server_error_please_try_after_some_time, Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * Lists the user's issued documents using the saved header. A 200 reply fills the list, and
     * any other status reopens the login popup.
     */
    private fun fetchDigilockerDocuments() {
        this.showProgressDialog()

        RetrofitClient.getDigilockerRetrofit()
            .create(
                RestClient::class.java
            )
            .getDigilokerFecthDoc(ElectionPrefs.getDigilockerAuthHeader(this))
            .enqueue(object : Callback<DocumentIssueList?> {
                public override fun onFailure(call: Call<DocumentIssueList?>, t: Throwable) {
                    hideProgressDialog()
                }

                public override fun onResponse(
                    call: Call<DocumentIssueList?>,
                    response: Response<DocumentIssueList?>
                ) {
                    if (response.code() == 200) {
                        this@VoterPortalNewRegistrationActivity.hideProgressDialog()

                        // Items are appended, so the tap paths clear documentIssues first to avoid
                        // showing duplicates.
                        this@VoterPortalNewRegistrationActivity.documentIssues!!.addAll(
                            response.body()!!.getItems()
                        )
                        this@VoterPortalNewRegistrationActivity.showIssueList()
                    } else {
                        this@VoterPortalNewRegistrationActivity.hideProgressDialog()
                        this@VoterPortalNewRegistrationActivity.showDigilockerLogin()
                    }
                }
            })
    }

    /**
     * Downloads the chosen document in encoded form and stores it in whichever holder asked for
     * it.
     */
    private fun fetchDigilockerDocument(uri: String) {
        val myParams = HashMap<String, String>()
        myParams.put("uri", "" + uri)
        myParams.put("token", "" + ElectionPrefs.getDigilockerToken(this))
        this.showProgressDialog()

        // Uses the general Retrofit client with a fixed string as the first argument. The document
        // URI and the saved Digilocker token are sent as parameters.
        val call: Call<DigilockerDocResponse?> =
            RetrofitClient.getRetrofit().create(
                RestClient::class.java
            )
                .getDigilokerEncodedDoc(
                    "4AAQSkZJRgABAQAAAQABAAD2wBDAAEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBPmDG9y8aiU3Hv2Fkx8AHEQcSw3G2DyZW1FelRLieg3RlNYhrQswWGRBsodFHE58CMLOtgac98utQI8SU7HZhV4YgJHhwOK23tYEwHk92HAbjLkiaswbXSt5ktNB858o2RDbYpqDxV4f2SE0N2bYLcOxGMS3zux6Lsio1tjmin9EoymydOmjjirFJD6Eabc",
                    myParams
                )
        call.enqueue(object :
            ApiCallback<DigilockerDocResponse?>(call, this@VoterPortalNewRegistrationActivity.context()) {
            public override fun onResponse(
                call: Call<DigilockerDocResponse?>,
                response: Response<DigilockerDocResponse?>
            ) {
                this@VoterPortalNewRegistrationActivity.hideProgressDialog()
                if (response.body() != null) {
                    // The age holder wins when its Digilocker radio is checked and
                    // isDigilockerAgeProof is still set. Otherwise the address holder is tried
                    // with its own pair.
                    if (this@VoterPortalNewRegistrationActivity.ageProofScreen!!.radioButtonDigiloker!!
                            .isChecked() && this@VoterPortalNewRegistrationActivity.isDigilockerAgeProof
                    ) {
                        this@VoterPortalNewRegistrationActivity.ageProofScreen!!.agePhotoPath =
                            response.body()!!.getEncodedDoc()
                        this@VoterPortalNewRegistrationActivity.issuesPopup!!.dismiss()
                        this@VoterPortalNewRegistrationActivity.isDigilockerAgeProof = false
                        this@VoterPortalNewRegistrationActivity.ageProofScreen!!
                            .selectedFileView!!.visibility = View.VISIBLE
                        // The label shows a made-up name: "/cropped", six digits, a dot and the
                        // document's extension, for example "/cropped004217.pdf".
                        this@VoterPortalNewRegistrationActivity.ageProofScreen!!
                            .selectedFileView!!
                            .setText("/cropped" + generateRandomCode() + "." + response.body()!!
                                .getExtension())
                    } else if (this@VoterPortalNewRegistrationActivity.addressScreen!!
                            .radioButtonDigiloker!!
                            .isChecked() && this@VoterPortalNewRegistrationActivity.isDigilockerAddressProof
                    ) {
                        this@VoterPortalNewRegistrationActivity.isDigilockerAddressProof = false
                        this@VoterPortalNewRegistrationActivity.addressScreen!!.addressProofPath =
                            response.body()!!.getEncodedDoc()
                        this@VoterPortalNewRegistrationActivity.issuesPopup!!.dismiss()
                        this@VoterPortalNewRegistrationActivity.addressScreen!!
                            .selectedFileView!!.visibility = View.VISIBLE
                        this@VoterPortalNewRegistrationActivity.addressScreen!!
                            .selectedFileView!!.setText(
                            "/cropped" + generateRandomCode() + "." + response.body()!!
                                .getExtension()
                        )
                    } else {
                        // If neither flag matches a checked radio, the document is dropped and the
                        // list stays open.
                        return
                    }
                } else {
                    // A missing body shows a fixed toast and changes nothing.
                    this@VoterPortalNewRegistrationActivity.showToastMessage("Server Issue! please try again")
                    return
                }
            }
        })
    }

    /**
     * A spanCount of 1 or less gives a plain vertical list; a larger value gives a grid with that
     * many columns.
     */
    private fun setupRecyclerLayoutManager() {
        this.layoutManager = LinearLayoutManager(this.context())
        if (this.spanCount <= 1) this.issuesRecyclerView!!.setLayoutManager(this.layoutManager)
        else this.issuesRecyclerView!!.setLayoutManager(
            GridLayoutManager(
                this.context(),
                this.spanCount
            )
        )
    }

    /**
     * Picks the alternative or the standard document arrays according to useWomenDocuments. The
     * speed-up labels are shown with the alternative lists and hidden otherwise.
     */
    private fun setupDocumentSpinners() {
        if (this.useWomenDocuments) {
            val adapter1: ArrayAdapter<String> =
                ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_list_item_1,
                    this.getResources().getStringArray(R.array.age_document_array_w)
                )
            this.ageProofScreen!!.spinnerAgeDocument!!.setAdapter(adapter1)
            val adapter2: ArrayAdapter<String> =
                ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_list_item_1,
                    this.getResources()
                        .getStringArray(R.array.address_document_array_w)
                )
            this.addressScreen!!.spinnerAddressDocument!!.setAdapter(adapter2)
            this.ageProofScreen!!.speedUpID!!.visibility = View.VISIBLE
            this.addressScreen!!.speedUpIdView!!.visibility = View.VISIBLE
            return
        }
        val adapter3: ArrayAdapter<String> =
            ArrayAdapter<String>(
                this,
                android.R.layout.simple_list_item_1,
                this.getResources().getStringArray(R.array.age_document_array)
            )
        this.ageProofScreen!!.spinnerAgeDocument!!.setAdapter(adapter3)
        val adapter4: ArrayAdapter<String> =
            ArrayAdapter<String>(
                this,
                android.R.layout.simple_list_item_1,
                this.getResources()
                    .getStringArray(R.array.address_document_array)
            )
        this.addressScreen!!.spinnerAddressDocument!!.setAdapter(adapter4)
        this.ageProofScreen!!.speedUpID!!.visibility = View.GONE
        this.addressScreen!!.speedUpIdView!!.visibility = View.GONE
    }

    /**
     * The lists live in the companion object, so they outlive any one activity and are shared by
     * every instance; each loader clears its list before refilling it.
     */
    companion object {
        @JvmField
        var shiftingExtraKey: String = "is_shifting"
        private val stateList = ArrayList<TState>()
        private val districtList = ArrayList<TDistrict>()
        private val assemblyList = ArrayList<TAc>()

        /**
         * nextInt(999999) returns 0 to 999998, which is zero-padded to six digits; for example,
         * 4217 becomes "004217".
         */
        @JvmStatic
        fun generateRandomCode(): String {
            return String.format("%06d", Random().nextInt(999999))
        }
    }
}
