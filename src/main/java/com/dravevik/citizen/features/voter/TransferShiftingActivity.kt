/*
 * Runs a multi-page voter application wizard that starts from a record chosen on the electoral
 * search screen, collects age, photo, relative, previous-address, current-address and declaration
 * details, and submits them as a Form 6 request. onCreate binds one nested holder class to each
 * ViewFlipper page, and OnClick moves forward only when the holder for the page on screen passes
 * its check, while currentScreen decides when the Next label turns into the done label. Proof
 * images come from the image picker through handleImageResult, or from DigiLocker through a chain
 * of login, document-list and download popups, and both paths end as base64 text on the holders.
 * The pending path-label fields on the holders and the two digilocker flags decide which proof
 * receives the next image, and the state, district and assembly spinners cascade through lists
 * loaded from the offline database. showPreviewPopup then shows a read-only summary whose Done
 * button leads to submitForm.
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
import android.view.ViewGroup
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
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravevik.citizen.features.home.mcc.CountdownListener
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.Unbinder
import com.dravevik.citizen.BaseActivity
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DeviceCodeResponse
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DeviceTokenResponse
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DigilockerDocResponse
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DocumentIssueList
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DocumentIssueList.DocIssueList
import com.dravevik.citizen.DataRepository.RestClient
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response
import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.ApplicationStatusResult
import com.dravevik.citizen.DataRepository.dataaccess.FormResponseDAO
import com.dravevik.citizen.R
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchResultsActivity
import com.dravevik.citizen.features.home.downloads.DownloadService
import com.dravevik.citizen.features.voter.adapter.DocumentDetailRecyclerViewAdapter
import com.dravevik.citizen.offline.db.TAc
import com.dravevik.citizen.offline.db.TDistrict
import com.dravevik.citizen.offline.db.TSsr
import com.dravevik.citizen.offline.db.TState
import com.github.drjacky.imagepicker.ImagePicker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import app.offline.AppDatabaseHolder
import androidx.activity.result.contract.ActivityResultContracts
import app.core.ApiCallback
import app.common.ElectionPrefs
import app.common.AppUtils
import com.dravevik.citizen.utility.ImageUtils
import app.core.PermissionUtils
import app.core.PrefsHelper
import app.widgets.TitledDatePickerDialog
import app.imagecache.ImageCache
import network.RetrofitClient
import org.joda.time.DateTime
import org.joda.time.Years
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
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

/**
 * The activity is also the countdown listener that updates and closes the preview popup, and the
 * listener the DigiLocker document list calls when a row is picked.
 */
class TransferShiftingActivity : BaseActivity(), CountdownListener,
    DocumentSelectListener {
    /**
     * The seven screenLayout views are the ViewFlipper pages. OnClick compares
     * viewFlipper.currentView with them by identity to choose which holder validates, so the
     * wizard order comes from their order inside the flipper layout, not from their numbers.
     */
    @BindView(R.id.screen00)
    lateinit var screenLayout00: View

    @BindView(R.id.screen01)
    lateinit var screenLayout01: View

    @BindView(R.id.screen02)
    lateinit var screenLayout02: View

    @BindView(R.id.screen03)
    lateinit var screenLayout03: View

    @BindView(R.id.screen04)
    lateinit var screenLayout04: View

    @BindView(R.id.screen05)
    lateinit var screenLayout05: View

    @BindView(R.id.screen06)
    lateinit var screenLayout06: View

    /**
     * The text of this button doubles as wizard state. Once incrementScreen sets it to the done
     * string, a tap opens the preview instead of moving to another page.
     */
    @BindView(R.id.tvNext)
    lateinit var tvNext: TextView

    @BindView(R.id.ivBackward)
    lateinit var ivBackward: ImageView

    @BindView(R.id.viewFlipper)
    lateinit var viewFlipper: ViewFlipper
    /**
     * Only the activity's own binding is kept for unbinding in onDestroy. The Unbinder values
     * returned when the seven holders are bound are not stored.
     */
    private var unbinder: Unbinder? = null

    /**
     * clearAll empties this handler's queue from the preview buttons, the login popup buttons,
     * onTimerFinish and onDestroy.
     */
    private var handler: Handler? = null

    // Layout variables
    private lateinit var detailsScreen: IncludeLayoutScreen00
    /**
     * Each holder is bound in onCreate to the page whose number matches its class name, so
     * ageScreen reads screen02 and previousAddressScreen reads screen01. The field names describe
     * the page contents, not the page order.
     */
    private lateinit var ageScreen: IncludeLayoutScreen02
    private lateinit var photoScreen: IncludeLayoutScreen03
    private lateinit var relativeScreen: IncludeLayoutScreen04
    private lateinit var addressScreen: IncludeLayoutScreen05
    private lateinit var previousAddressScreen: IncludeLayoutScreen01
    private lateinit var declarationScreen: IncludeLayoutScreen06

    /**
     * Each popup field gets a new PopupWindow every time its show method runs. The dismiss calls
     * use !!, so they rely on the matching popup having been shown at least once.
     */
    private var previewPopup: PopupWindow? = null
    private var digilockerLoginPopup: PopupWindow? = null
    private var issueListPopup: PopupWindow? = null

    /**
     * Points at the timer label inside the latest preview popup. Until a preview has been opened
     * it stays null, and onTimerTick skips updates.
     */
    private var timerView: TextView? = null

    /**
     * These login popup widgets are assigned only when showDigilockerLoginPopup inflates the
     * popup. The OTP request and verification handlers read them, and those handlers are reached
     * from that popup's own buttons.
     */
    private lateinit var loginButton: Button
    private lateinit var verifyButton: Button
    private lateinit var otpLayout: RelativeLayout
    private lateinit var otpInput: EditText
    private lateinit var phoneInput: EditText

    /**
     * Assigned in showIssueListPopup just before setupRecyclerLayout gives it a layout manager.
     */
    lateinit var issueRecyclerView: RecyclerView

    /**
     * Counts the pages reached. It starts at 1 because onCreate calls incrementScreen once for the
     * first page, and it is compared with the flipper's child count to swap between the Next and
     * done labels.
     */
    private var currentScreen: Int = 0
    /**
     * Reference year for the age check and for the latest birth date the picker allows. It starts
     * as the current calendar year, and loadElectionYear replaces it with the selected state's
     * first SSR year when the database has one.
     */
    private var electionYear: Int = 0

    /**
     * Whole years from the picked birth date to the reference date in electionYear.
     * updateDateFields sets it and submitForm sends it as applicant_age; it keeps its last value
     * when the DOB text is cleared.
     */
    private var applicantAge: Int = 0

    /**
     * Filled from the launching bundle. Many methods read element 0 of voterDocs with !!, so the
     * screen needs at least one document in the search response.
     */
    private var voterResponse: Response? = null
    private var voterDocs: List<Docs>? = null

    /**
     * submitForm uses it to save successful submission responses on the device.
     */
    private var formDao: FormResponseDAO? = null
    private lateinit var restClient: RestClient

    private var formExtras: HashMap<String, Any>? = null

    /**
     * Defaults used until a state or assembly is chosen, and both are passed to
     * TransliterationHelper.createTransliterator. Either state spinner overwrites stateCode in
     * upper case, while acCode changes only from the age page's assembly spinner.
     */
    private var stateCode = "S02"
    private var acCode = "1"

    // Date picker state
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * View id of the field the next picked date belongs to, set by OnClick just before the picker
     * opens. The value -1 matches neither branch of updateDateFields.
     */
    private var pendingDateField = -1

    var isPhotoUpload: Boolean = true
    /**
     * The document list adapter is built on this same list and fetchIssuedDocuments appends to it.
     * OnClick clears it before fetching so earlier results are not listed twice.
     */
    private lateinit var issuedDocuments: ArrayList<DocIssueList>

    /**
     * Set by the DigiLocker radio listeners and read, together with the radio state, in
     * downloadDigilockerDocument to choose which proof a download fills. A completed download
     * resets the matching flag to false.
     */
    var digilockerAgeProof: Boolean = false
    var digilockerAddressProof: Boolean = false
    /**
     * Absolute path of the last picked file. onImagePicked shows its tail, from the last slash
     * onward, as the file name.
     */
    private var selectedFilePath: String = ""
    private var pickedImageUri: Uri? = null
    private var isShifting: Boolean = false
    private var storagePermissionPending = false
    /**
     * Device code from the mobile-code request. verifyDigilockerOtp sends it along with the OTP.
     */
    private var deviceCode = ""
    private var authHeader: String? = ""
    /**
     * Saved through ElectionPrefs.saveDigilockerToken. downloadDigilockerDocument sends the saved
     * copy as its token parameter.
     */
    private var accessToken: String? = ""
    /**
     * With 1 or fewer columns, setupRecyclerLayout uses a vertical list. A larger value switches
     * the document list to a grid with that many columns.
     */
    private var gridColumns = 1
    private var layoutNeedsRefresh = true
    private var pendingMessage = ""
    private var issueLayoutManager: LinearLayoutManager? = null
    private lateinit var documentAdapter: DocumentDetailRecyclerViewAdapter

    private var analytics: FirebaseAnalytics? = null
    /**
     * Stored mobile number from preferences, left empty when the stored value is blank. It fills
     * the locked mobile field on the photo page.
     */
    private var registeredMobile: String = ""
    private var savedText: String = ""

    /**
     * The order of steps matters. ButterKnife.bind(this) must run before the holders are bound
     * because the page views come from it, the holders must be bound before any method touches
     * their fields, and the label lists must exist before populateDocumentSpinners fills them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.transfer_voter_registration)
        setUpToolbar(getString(R.string.new_voter_registration), true)
        // Pan mode shifts the window so the focused field stays above the keyboard, instead of
        // resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        unbinder = ButterKnife.bind(this)

        // The no-argument Handler uses the looper of the calling thread, here the main thread.
        handler = Handler()

        detailsScreen =
            IncludeLayoutScreen00(
                context()
            )
        ageScreen =
            IncludeLayoutScreen02(
                context()
            )
        photoScreen =
            IncludeLayoutScreen03(
                context()
            )
        relativeScreen =
            IncludeLayoutScreen04(
                context()
            )
        addressScreen =
            IncludeLayoutScreen05(
                context()
            )
        previousAddressScreen =
            IncludeLayoutScreen01(
                context()
            )
        declarationScreen =
            IncludeLayoutScreen06(
                context()
            )

        // ButterKnife.bind(target, view) looks up each @BindView id inside the given page. Ids
        // repeated on several pages, such as spinnerState, spinnerAssembly and the upload radio
        // buttons, therefore resolve to the copy on that holder's own page.
        ButterKnife.bind(detailsScreen, screenLayout00)
        ButterKnife.bind(ageScreen, screenLayout02)
        ButterKnife.bind(photoScreen, screenLayout03)
        ButterKnife.bind(relativeScreen, screenLayout04)
        ButterKnife.bind(addressScreen, screenLayout05)
        ButterKnife.bind(previousAddressScreen, screenLayout01)
        ButterKnife.bind(declarationScreen, screenLayout06)

        // These must exist before populateDocumentSpinners, which replaces them with the raw
        // resource entries.
        ageDocumentLabels = ArrayList()
        addressDocumentLabels = ArrayList()

        formDao = FormResponseDAO(context())
        storagePermissionPending = false
        issuedDocuments = ArrayList()
        electionYear = Calendar.getInstance().get(Calendar.YEAR)

        analytics = FirebaseAnalytics.getInstance(this)

        val intent = getIntent()
        // The extras arrive nested in a bundle under Intent.EXTRA_INTENT. isShifting later changes
        // the preview title, the analytics item name and whether the age declaration link can
        // appear. The !! on voterResponse means a bundle without the search response throws here.
        val bundle = intent.getBundleExtra(Intent.EXTRA_INTENT)
        if (bundle != null) {
            isShifting = bundle.getBoolean(SHIFTING_EXTRA_KEY)
            formExtras =
                bundle.getSerializable(ElectoralSearchResultsActivity.paramSearchParams) as HashMap<String, Any>?
            voterResponse =
                bundle.getSerializable(ElectoralSearchResultsActivity.paramSearchResponse) as Response?
            voterDocs = voterResponse!!.docs
        }

        // registeredMobile is replaced only when the stored number is not blank, so a missing
        // number leaves the field empty.
        if (!PrefsHelper.getString(context(), "ngs_user_mobile_number")
                .trim().isEmpty()
        ) {
            registeredMobile = PrefsHelper.getString(
                context(),
                "ngs_user_mobile_number"
            )
        }
        // The field is filled from preferences and locked, yet photoScreen.validate still checks
        // it. An empty or malformed stored number therefore keeps the photo page from advancing.
        photoScreen.edtMobileNumber.setText("" + registeredMobile)
        photoScreen.edtMobileNumber.setEnabled(false)

        // Applies the male rule once for the layout's initial state, because the gender listener
        // below fires only on later changes.
        if (photoScreen.radioButtonMale.isChecked()) {
            relativeScreen.radioCitizenHusband.setVisibility(View.GONE)
        }

        // The summary page and both document spinners are filled before the first incrementScreen,
        // which counts the visible first page and sets currentScreen to 1.
        populateVoterDetails()
        populateDocumentSpinners()

        incrementScreen()

        restClient = RetrofitClient.getMainClient().create(
            RestClient::class.java
        )

        // States are loaded before the listeners are attached. A Spinner reports its current
        // selection once laid out, so the placeholder at position 0 can reach these listeners with
        // code -1, and that code skips the district and assembly loads.
        loadStates()
        setupSpinnerListeners()

        // The two proof-source buttons are kept as an exclusive pair by hand. Checking one
        // unchecks the other, whose listener ignores the resulting false call, and re-checking an
        // already checked button does not fire again.
        ageScreen.radioButtonUpload.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    ageScreen.radioButtonUpload.isChecked = true
                    ageScreen.radioButtonDigiloker.isChecked = false
                    ageScreen.ageViewDigi.visibility = View.GONE
                    ageScreen.ageView.visibility = View.VISIBLE
                    digilockerAgeProof = false
                }
            }
        })

        // Choosing DigiLocker swaps the visible panel and raises digilockerAgeProof, which
        // downloadDigilockerDocument needs before it will put a download into the age proof.
        ageScreen.radioButtonDigiloker.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    ageScreen.radioButtonUpload.isChecked = false
                    ageScreen.radioButtonDigiloker.isChecked = true
                    ageScreen.ageViewDigi.visibility = View.VISIBLE
                    ageScreen.ageView.visibility = View.GONE
                    digilockerAgeProof = true
                }
            }
        })

        // Male hides the husband option and re-selects father, so a husband choice cannot stay
        // checked while hidden. Female and other show the option again and also reset the relation
        // to father.
        photoScreen.radioButtonMale.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    photoScreen.radioButtonMale.isChecked = true
                    relativeScreen.radioCitizenHusband.visibility = View.GONE
                    photoScreen.radioButtonFemale.isChecked = false
                    photoScreen.radioButtonOther.isChecked = false
                    relativeScreen.radioCitizenFather.isChecked = true
                }
            }
        })

        photoScreen.radioButtonFemale.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    photoScreen.radioButtonMale.isChecked = false
                    relativeScreen.radioCitizenHusband.visibility = View.VISIBLE
                    photoScreen.radioButtonFemale.isChecked = true
                    photoScreen.radioButtonOther.isChecked = false
                    relativeScreen.radioCitizenFather.isChecked = true
                }
            }
        })

        photoScreen.radioButtonOther.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    photoScreen.radioButtonMale.isChecked = false
                    relativeScreen.radioCitizenHusband.visibility = View.VISIBLE
                    photoScreen.radioButtonFemale.isChecked = false
                    photoScreen.radioButtonOther.isChecked = true
                    relativeScreen.radioCitizenFather.isChecked = true
                }
            }
        })

        // The same exclusive-pair logic applies to the address proof source, driving
        // digilockerAddressProof and the two address panels.
        addressScreen.radioButtonUpload.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    addressScreen.radioButtonUpload.isChecked = true
                    addressScreen.radioButtonDigiloker.isChecked = false
                    addressScreen.ageViewDigiAddress.visibility = View.GONE
                    addressScreen.addressProofView.visibility = View.VISIBLE
                    digilockerAddressProof = false
                }
            }
        })

        addressScreen.radioButtonDigiloker.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    addressScreen.radioButtonUpload.isChecked = false
                    addressScreen.radioButtonDigiloker.isChecked = true
                    addressScreen.ageViewDigiAddress.visibility = View.VISIBLE
                    addressScreen.addressProofView.visibility = View.GONE
                    digilockerAddressProof = true
                }
            }
        })

        // The declaration date label is set to today's date once, when the screen opens.
        declarationScreen.edtDate.text =
            getString(R.string.date_text) +
                    AppUtils.getCurrentDate()

        // Names come from the first search document with runs of whitespace collapsed, e.g. "  A
        // B " becomes "A B".
        if (voterDocs != null && voterDocs!!.get(0).fullName != null) {
            photoScreen.edtNameOfApplicant.setText(
                "" + voterDocs!!.get(
                    0
                ).fullName!!.trim().replace("\\s+".toRegex(), " "))
        }
        if (voterDocs != null && voterDocs!!.get(0).fullNameV1 != null) {
            photoScreen.edtNameOfApplicantInRegional.setText(
                "" + voterDocs!!.get(
                    0
                ).fullNameV1!!.trim().replace("\\s+".toRegex(), " "))
        }
        if (voterDocs != null && voterDocs!!.get(0).fullName != null) {
            declarationScreen.edtName.setText(
                "" + voterDocs!!.get(
                    0
                ).fullName!!.trim().replace("\\s+".toRegex(), " "))
        }
    }

    /**
     * Fills the read-only summary page from the first search document. fullName, fullNameV1,
     * rlnFullName and rlnFullNameV1 are dereferenced with !!, so a null in any of them throws.
     * Other fields go through "" + value, which shows the text null for a missing value.
     */
    private fun populateVoterDetails() {
        if (voterDocs != null) {
            detailsScreen.mStateName.setText("" + voterDocs!!.get(0).state)
            detailsScreen.mDistrictName.setText("" + voterDocs!!.get(0).district)
            detailsScreen.mAssemblyConstituency.setText(
                voterDocs!!.get(0).acNo.toString() + " - " + voterDocs!!.get(0).acName
            )
            detailsScreen.mParliamentaryConstituency.setText("" + voterDocs!!.get(0).pcName)
            // The voter name shows the regional form first and the English form on the second
            // line. The relative name below uses the reverse order.
            detailsScreen.mVoterName.setText(
                voterDocs!!.get(0).fullNameV1!!.trim().replace("\\s+".toRegex(), " ") + "\n"
                        + voterDocs!!.get(0).fullName!!.trim().replace("\\s+".toRegex(), " ")
            )
            detailsScreen.mGender.setText("" + voterDocs!!.get(0).gender)
            if (voterDocs!!.get(0).epicNo != null) {
                detailsScreen.mEpicNo.setText(
                    "" + voterDocs!!.get(0).epicNo
                )
            }
            detailsScreen.mFatherHusbandname.setText(
                voterDocs!!.get(0).rlnFullName!!.trim().replace(
                    "\\s+".toRegex(),
                    " "
                ) + "\n" + voterDocs!!.get(0).rlnFullNameV1!!.trim().replace(
                    "\\s+".toRegex(),
                    " "
                )
            )
            detailsScreen.mPartNo.setText("" + voterDocs!!.get(0).partNo)
            detailsScreen.mPartName.setText("" + voterDocs!!.get(0).partName)
            detailsScreen.mSerialNo.setText("" + voterDocs!!.get(0).slnoInpart)
            detailsScreen.mPollingStation.setText(
                "" + voterDocs!!.get(0).psName
            )
            // The polling date row always shows this fixed text, whatever the record holds.
            detailsScreen.mPollingDate.setText("No election scheduled currently")
            detailsScreen.mLastUpdatedOn.setText("" + voterDocs!!.get(0).lastUpdate)
            if ((voterDocs!!.get(0).dob != null) && !voterDocs!!.get(0).dob!!.isEmpty()) {
                detailsScreen.mDOB.setText("" + voterDocs!!.get(0).dob)
            }

            // The search result carries the birth date as dob only (the birthDate of other replies).
            if ((voterDocs!!.get(0).dob != null) && voterDocs!!.get(0).dob != "") {
                detailsScreen.mDOB.setText("" + voterDocs!!.get(0).dob)
            }

            // The map card and link appear only when the first coordinate is greater than 0.0.
            // Otherwise they are hidden along with mineDocuments, and a null coordinate takes the
            // same hiding branch.
            if ((voterDocs!!.get(0).psLatLong0Coordinate != null) && voterDocs!!.get(0).psLatLong0Coordinate!! > 0.0) {
                detailsScreen.cardViewLocateOnMap.visibility = View.VISIBLE
                detailsScreen.tvLocateOnMap.visibility = View.VISIBLE
            } else {
                detailsScreen.cardViewLocateOnMap.visibility = View.GONE
                detailsScreen.tvLocateOnMap.visibility = View.GONE
                detailsScreen.mineDocuments.visibility = View.GONE
            }
        }
    }

    class IncludeLayoutScreen0 {
        var spinnerState: AppCompatSpinner? = null
    }

    /**
     * Holder for the read-only summary page. Its isValid getter always returns true, so Next
     * always leaves this page.
     */
    class IncludeLayoutScreen00(private val context: Context?) {
        // Personal details
        @BindView(R.id.tv_state)
        lateinit var mStateName: TextView

        @BindView(R.id.tv_district)
        lateinit var mDistrictName: TextView

        @BindView(R.id.tv_assembly_constituency)
        lateinit var mAssemblyConstituency: TextView

        @BindView(R.id.tv_parliamentary_constituency)
        lateinit var mParliamentaryConstituency: TextView

        @BindView(R.id.tv_name)
        lateinit var mVoterName: TextView

        @BindView(R.id.tv_gender)
        lateinit var mGender: TextView

        @BindView(R.id.tv_epic_no)
        lateinit var mEpicNo: TextView

        @BindView(R.id.tv_father_husband_name)
        lateinit var mFatherHusbandname: TextView

        @BindView(R.id.tv_part_no)
        lateinit var mPartNo: TextView

        @BindView(R.id.tv_part_name)
        lateinit var mPartName: TextView

        @BindView(R.id.tv_serial_no)
        lateinit var mSerialNo: TextView

        @BindView(R.id.llCaptureLayout2)
        lateinit var mCaptureLayout2: LinearLayout

        @BindView(R.id.tv_polling_station)
        lateinit var mPollingStation: TextView

        @BindView(R.id.tv_polling_date)
        lateinit var mPollingDate: TextView

        @BindView(R.id.tv_dob)
        lateinit var mDOB: TextView

        @BindView(R.id.tv_last_updated_on)
        lateinit var mLastUpdatedOn: TextView

        @BindView(R.id.llCaptureLayout)
        lateinit var mCaptureLayout: LinearLayout

        @BindView(R.id.tvLocateOnMap)
        lateinit var tvLocateOnMap: TextView

        @BindView(R.id.ivVerified)
        lateinit var ivVerified: ImageView

        @BindView(R.id.mineDocuments)
        lateinit var mineDocuments: ImageView

        @BindView(R.id.cardViewLocateOnMap)
        lateinit var cardViewLocateOnMap: CardView

        val isValid: Boolean
            get() {
                return true
            }
    }

    /**
     * Holder for the previous-address page. Its fields feed the PREV_ keys in submitForm and the
     * previous-address rows of the preview.
     */
    class IncludeLayoutScreen01(private val context: Context) {
        // Previous Address details
        @BindView(R.id.edtHouseNoPrev)
        lateinit var edtHouseNoPrev: EditText

        @BindView(R.id.edtStreetAreaLocalityPrev)
        lateinit var edtStreetAreaLocalityPrev: EditText

        @BindView(R.id.edtTownVillagePrev)
        lateinit var edtTownVillagePrev: EditText

        @BindView(R.id.edtPostOfficePrev)
        lateinit var edtPostOfficePrev: EditText

        @BindView(R.id.edtPincodePrev)
        lateinit var edtPincodePrev: EditText

        /**
         * Checks run in a fixed order: each field for emptiness, then the pincode length, then the
         * InputValidator format checks. The first failure marks and focuses its field and returns
         * false, so only one error shows per tap.
         */
        fun validate(): Boolean {
            if (TextUtils.isEmpty(edtHouseNoPrev.getText().toString().trim())) {
                edtHouseNoPrev.setError("" + context.getString(R.string.please_enter_house_no))
                edtHouseNoPrev.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtStreetAreaLocalityPrev.getText().toString().trim())) {
                edtStreetAreaLocalityPrev.setError(context.getString(R.string.please_enter_locality))
                edtStreetAreaLocalityPrev.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtTownVillagePrev.getText().toString().trim())) {
                edtTownVillagePrev.setError(context.getString(R.string.please_enter_town_village))
                edtTownVillagePrev.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtPostOfficePrev.getText().toString().trim())) {
                edtPostOfficePrev.setError(context.getString(R.string.please_enter_post_office))
                edtPostOfficePrev.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtPincodePrev.getText().toString().trim())) {
                edtPincodePrev.setError(context.getString(R.string.please_enter_pincode))
                edtPincodePrev.requestFocus()
                return false
            }

            // The length is taken on the untrimmed text and must be exactly 6. "56001" fails,
            // while " 56001" with a leading space passes this check.
            if (edtPincodePrev.getText().toString().length != 6) {
                edtPincodePrev.setError(context.getString(R.string.please_enter_valid_pincode))
                edtPincodePrev.requestFocus()
                return false
            }

            // The format checks run only after every field has passed the emptiness checks above.
            if (!InputValidator.isValidHouseNo(edtHouseNoPrev.getText().toString().trim())) {
                edtHouseNoPrev.setError("" + context.getString(R.string.please_enter_house_no_valid))
                edtHouseNoPrev.requestFocus()
                return false
            }

            if (!InputValidator.isValidLocality(edtStreetAreaLocalityPrev.getText().toString().trim())) {
                edtStreetAreaLocalityPrev.setError(context.getString(R.string.please_enter_locality_valid))
                edtStreetAreaLocalityPrev.requestFocus()
                return false
            }

            if (!InputValidator.isValidTownVillage(edtTownVillagePrev.getText().toString().trim())) {
                edtTownVillagePrev.setError(context.getString(R.string.please_enter_town_village_valid))
                edtTownVillagePrev.requestFocus()
                return false
            }

            if (!InputValidator.isValidPostOffice(edtPostOfficePrev.getText().toString().trim())) {
                edtPostOfficePrev.setError(context.getString(R.string.please_enter_post_office_valid))
                edtPostOfficePrev.requestFocus()
                return false
            }

            return true
        }
    }

    /**
     * Holder for the age page. It also carries the state and assembly spinners that drive the
     * location cascade, the transliteration codes and the election year.
     */
    class IncludeLayoutScreen02(private val context: Context) {
        // DOB details
        @BindView(R.id.edtDOB)
        lateinit var edtDOB: EditText

        @BindView(R.id.tvAgeDeclarationDocument)
        lateinit var tvAgeDeclarationDocument: TextView

        @BindView(R.id.spinnerAgeDocument)
        lateinit var spinnerAgeDocument: AppCompatSpinner

        @BindView(R.id.tvAgeProofFilePath)
        lateinit var tvAgeProofFilePath: TextView

        /**
         * While non-null, the next picked image or DigiLocker download is treated as age proof.
         * OnClick sets it to the path label, and handleImageResult clears it once the image is
         * stored.
         */
        var pendingAgeProofView: TextView? = null

        @BindView(R.id.spinnerState)
        lateinit var spinnerState: AppCompatSpinner

        @BindView(R.id.spinnerAssembly)
        lateinit var spinnerAssembly: AppCompatSpinner

        @BindView(R.id.radioButtonUpload)
        lateinit var radioButtonUpload: RadioButton

        @BindView(R.id.radioButtonDigiloker)
        lateinit var radioButtonDigiloker: RadioButton

        @BindView(R.id.ageView)
        lateinit var ageView: LinearLayout

        @BindView(R.id.ageViewDigi)
        lateinit var ageViewDigi: LinearLayout

        @BindView(R.id.ageImageVisibility)
        lateinit var ageImageVisibility: LinearLayout

        /**
         * Base64 content of the age proof from either the picker or DigiLocker. validate requires
         * it to be non-blank, and submitForm sends it as DOBProof_string.
         */
        var ageProofData: String? = null

        @BindView(R.id.imageAgePhotograph)
        lateinit var imageAgePhotograph: ImageView

        /**
         * A spinner counts as unset when its item text equals the placeholder label, compared
         * without regard to case. A null selection passes both of these checks.
         */
        fun validate(): Boolean {
            if (spinnerState.getSelectedItem() != null) {
                if ((spinnerState.getSelectedItem().toString())
                        .equals(
                            "Select State",
                            ignoreCase = true
                        )
                ) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_state))
                    return false
                }
            }

            if (spinnerAssembly.getSelectedItem() != null) {
                if ((spinnerAssembly.getSelectedItem().toString())
                        .equals(
                            "Select Assembly",
                            ignoreCase = true
                        )
                ) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_ac))
                    return false
                }
            }

            if (TextUtils.isEmpty(edtDOB.getText().toString().trim())) {
                edtDOB.setError(
                    "" + context.getString(
                        R.string.please_enter_dob
                    )
                )
                edtDOB.requestFocus()
                return false
            }
            // Position 0 is the first entry of the age document array, so that entry acts as the
            // prompt and a real choice needs position 1 or more.
            if (spinnerAgeDocument.getSelectedItemPosition() <= 0) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_birthdoc))
                return false
            }

            if (ageProofData == null || ageProofData!!.trim().isEmpty()) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_age_proof))
                return false
            }

            return true
        }
    }

    /**
     * Holder for the photo and identity page: photo, names in both scripts, gender, disabilities
     * and contact details.
     */
    class IncludeLayoutScreen03(private val context: Context) {
        // Photo details
        @BindView(R.id.tvPhotographFilePath)
        lateinit var tvPhotographFilePath: TextView

        /**
         * Non-null only between tapping the photo area and handleImageResult storing the picked
         * image. The proof-area taps reset it to null.
         */
        var pendingPhotoView: TextView? = null

        @BindView(R.id.photographProofView)
        lateinit var photographProofView: LinearLayout

        @BindView(R.id.edtNameOfApplicant)
        lateinit var edtNameOfApplicant: EditText

        @BindView(R.id.edtNameOfApplicantInRegional)
        lateinit var edtNameOfApplicantInRegional: EditText

        @BindView(R.id.radioButtonMale)
        lateinit var radioButtonMale: RadioButton

        @BindView(R.id.radioButtonFemale)
        lateinit var radioButtonFemale: RadioButton

        @BindView(R.id.radioButtonOther)
        lateinit var radioButtonOther: RadioButton

        @BindView(R.id.imageProfilePhotograph)
        lateinit var imageProfilePhotograph: ImageView
        /**
         * Base64 of the stored photo. validate requires it, and submitForm sends it as
         * APPLICANT_PHOTO_string.
         */
        var photoData: String? = null

        @BindView(R.id.radioCitizenLoco)
        lateinit var radioCitizenLoco: CheckBox

        @BindView(R.id.radioCitizenVis)
        lateinit var radioCitizenVis: CheckBox

        @BindView(R.id.radioCitizenVisOther)
        lateinit var radioCitizenVisOther: CheckBox

        @BindView(R.id.radioCitizenDeaf)
        lateinit var radioCitizenDeaf: CheckBox

        @BindView(R.id.edtEmailId)
        lateinit var edtEmailId: EditText

        @BindView(R.id.edtMobileNumber)
        lateinit var edtMobileNumber: EditText

        /**
         * The photo is checked first, then both names, then the mobile number, and the e-mail
         * last. The first failure returns false.
         */
        fun validate(): Boolean {
            if (photoData == null || photoData!!.trim().isEmpty()) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_your_photo))
                return false
            }

            if (TextUtils.isEmpty(edtNameOfApplicant.getText().toString().trim())) {
                edtNameOfApplicant.setError(
                    "" + context.getString(
                        R.string.please_enter_name
                    )
                )
                edtNameOfApplicant.requestFocus()
                return false
            }
            // The regional name is filled by transliteration rather than by typing. A missing
            // value therefore shows a toast asking the user to tap the regional box, not a field
            // error.
            if (TextUtils.isEmpty(edtNameOfApplicantInRegional.getText().toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }
            if (!InputValidator.isValidName(edtNameOfApplicant.getText().toString().trim())) {
                edtNameOfApplicant.setError(
                    "" + context.getString(
                        R.string.please_enter_valid_name
                    )
                )
                edtNameOfApplicant.requestFocus()
                return false
            }
            if (!InputValidator.isValidRegionalName(edtNameOfApplicantInRegional.getText().toString().trim())) {
                edtNameOfApplicantInRegional.setError(
                    "" + context.getString(
                        R.string.please_click_on_in_regional_box_valid
                    )
                )
                edtNameOfApplicantInRegional.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtMobileNumber.getText().toString().trim())) {
                edtMobileNumber.setError(
                    "" + context.getString(
                        R.string.please_enter_mobile
                    )
                )
                edtMobileNumber.requestFocus()
                return false
            }
            // Both the AppUtils phone check and an exact length of 10 must pass; the length is
            // taken on the untrimmed text.
            if (!AppUtils.isValidPhone(edtMobileNumber.getText().toString().trim())) {
                edtMobileNumber.setError("" + context.getString(R.string.please_enter_valid_mobile))
                edtMobileNumber.requestFocus()
                return false
            }
            if (edtMobileNumber.getText().toString().length != 10) {
                edtMobileNumber.setError("" + context.getString(R.string.please_enter_valid_number))
                edtMobileNumber.requestFocus()
                return false
            }
            // The e-mail is optional and is checked only when non-blank.
            if (!TextUtils.isEmpty(edtEmailId.getText().toString().trim())) {
                if (!AppUtils.isValidEmail(edtEmailId.getText().toString().trim())) {
                    edtEmailId.setError(
                        "" + context.getString(
                            R.string.please_enter_valid_email
                        )
                    )
                    edtEmailId.requestFocus()
                    return false
                }
            }
            return true
        }
    }

    /**
     * Holder for the relative page. The relation radio buttons and the optional relative EPIC are
     * read only by the preview and by submitForm.
     */
    class IncludeLayoutScreen04(private val context: Context) {
        // Relative details
        @BindView(R.id.edtNameOfRelativeOfApplicant)
        lateinit var edtNameOfRelativeOfApplicant: EditText

        @BindView(R.id.edtNameOfRelativeOfApplicantInRegional)
        lateinit var edtNameOfRelativeOfApplicantInRegional: EditText

        @BindView(R.id.radioCitizenFather)
        lateinit var radioCitizenFather: RadioButton

        @BindView(R.id.radioCitizenMother)
        lateinit var radioCitizenMother: RadioButton

        @BindView(R.id.radioCitizenHusband)
        lateinit var radioCitizenHusband: RadioButton

        @BindView(R.id.radioCitizeOther)
        lateinit var radioCitizeOther: RadioButton

        @BindView(R.id.edtRelativeEpic)
        lateinit var edtRelativeEpic: EditText

        /**
         * Only the two relative name fields are required. The relation type comes from the radio
         * buttons, which the gender listeners reset to father.
         */
        fun validate(): Boolean {
            if (TextUtils.isEmpty(edtNameOfRelativeOfApplicant.getText().toString().trim())) {
                edtNameOfRelativeOfApplicant.setError(context.getString(R.string.please_enter_name_of_relative))
                edtNameOfRelativeOfApplicant.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(
                    edtNameOfRelativeOfApplicantInRegional.getText().toString().trim()
                )
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }
            return true
        }
    }

    /**
     * Holder for the current address page. Its values are sent under both the CURR_ and PERM_
     * keys, and its state, district and town also serve as the place of birth.
     */
    class IncludeLayoutScreen05(private val context: Context) {
        // Address details
        @BindView(R.id.edtHouseNo)
        lateinit var edtHouseNo: EditText

        @BindView(R.id.edtHouseNoInRegional)
        lateinit var edtHouseNoInRegional: EditText

        @BindView(R.id.edtStreetAreaLocality)
        lateinit var edtStreetAreaLocality: EditText

        @BindView(R.id.edtStreetAreaLocalityInRegional)
        lateinit var edtStreetAreaLocalityInRegional: EditText

        @BindView(R.id.edtTownVillage)
        lateinit var edtTownVillage: EditText

        @BindView(R.id.edtTownVillageInRegional)
        lateinit var edtTownVillageInRegional: EditText

        @BindView(R.id.edtPostOffice)
        lateinit var edtPostOffice: EditText

        @BindView(R.id.edtPostOfficeInRegional)
        lateinit var edtPostOfficeInRegional: EditText

        @BindView(R.id.edtPincode)
        lateinit var edtPincode: EditText

        @BindView(R.id.spinnerAddressDocument)
        lateinit var spinnerAddressDocument: AppCompatSpinner

        @BindView(R.id.tvAddressProofFilePath)
        lateinit var tvAddressProofFilePath: TextView
        /**
         * While non-null, the next picked image or DigiLocker download goes to the address proof.
         * handleImageResult clears it after storing the image.
         */
        var pendingProofView: TextView? = null

        @BindView(R.id.areaTypeSpinner)
        lateinit var areaTypeSpinner: AppCompatSpinner

        @BindView(R.id.spinnerState)
        lateinit var spinnerState: AppCompatSpinner

        @BindView(R.id.spinnerDistrict)
        lateinit var spinnerDistrict: AppCompatSpinner

        @BindView(R.id.spinnerAssembly)
        lateinit var spinnerAssembly: AppCompatSpinner

        @BindView(R.id.radioButtonUpload)
        lateinit var radioButtonUpload: RadioButton

        @BindView(R.id.radioButtonDigiloker)
        lateinit var radioButtonDigiloker: RadioButton

        @BindView(R.id.addressProofView)
        lateinit var addressProofView: LinearLayout

        @BindView(R.id.ageViewDigiAddress)
        lateinit var ageViewDigiAddress: LinearLayout

        @BindView(R.id.addressImageVisibility)
        lateinit var addressImageVisibility: LinearLayout
        /**
         * Base64 proof content, filled by handleImageResult or by a DigiLocker download, and sent
         * as ResidenceProof_string.
         */
        var proofImageData: String? = null

        @BindView(R.id.imageAddressPhotograph)
        lateinit var imageAddressPhotograph: ImageView

        /**
         * Order of checks: each English field, then its regional twin, for emptiness; the pincode
         * length; the area type; the three spinners; the document type and proof; and finally the
         * format checks in both scripts. The first failure returns false.
         */
        fun validate(): Boolean {
            if (TextUtils.isEmpty(edtHouseNo.getText().toString().trim())) {
                edtHouseNo.setError("" + context.getString(R.string.please_enter_house_no))
                edtHouseNo.requestFocus()
                return false
            }

            if (TextUtils.isEmpty(edtHouseNoInRegional.getText().toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }

            if (TextUtils.isEmpty(edtStreetAreaLocality.getText().toString().trim())) {
                edtStreetAreaLocality.setError(context.getString(R.string.please_enter_locality))
                edtStreetAreaLocality.requestFocus()
                return false
            }

            if (TextUtils.isEmpty(edtStreetAreaLocalityInRegional.getText().toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }

            if (TextUtils.isEmpty(edtTownVillage.getText().toString().trim())) {
                edtTownVillage.setError(context.getString(R.string.please_enter_town_village))
                edtTownVillage.requestFocus()
                return false
            }

            if (TextUtils.isEmpty(edtTownVillageInRegional.getText().toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }

            if (TextUtils.isEmpty(edtPostOffice.getText().toString().trim())) {
                edtPostOffice.setError(context.getString(R.string.please_enter_post_office))
                edtPostOffice.requestFocus()
                return false
            }

            if (TextUtils.isEmpty(edtPostOfficeInRegional.getText().toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }

            if (TextUtils.isEmpty(edtPincode.getText().toString().trim())) {
                edtPincode.setError(context.getString(R.string.please_enter_pincode))
                edtPincode.requestFocus()
                return false
            }

            if (edtPincode.getText().toString().length != 6) {
                edtPincode.setError(context.getString(R.string.please_enter_valid_pincode))
                edtPincode.requestFocus()
                return false
            }
            if (areaTypeSpinner.getSelectedItemPosition() <= 0) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.area_type))
                return false
            }

            // Unlike district and assembly, a null state selection fails here as well.
            if (spinnerState.getSelectedItem() != null) {
                if ((spinnerState.getSelectedItem().toString())
                        .equals(
                            "Select State",
                            ignoreCase = true
                        )
                ) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_state))
                    return false
                }
            } else {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_state))
                return false
            }

            if (spinnerDistrict.getSelectedItem() != null) {
                if ((spinnerDistrict.getSelectedItem().toString())
                        .equals(
                            "Select District",
                            ignoreCase = true
                        )
                ) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_district))
                    return false
                }
            }

            if (spinnerAssembly.getSelectedItem() != null) {
                if ((spinnerAssembly.getSelectedItem().toString())
                        .equals(
                            "Select Assembly",
                            ignoreCase = true
                        )
                ) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_ac))
                    return false
                }
            }

            // Position 0 of the address document array acts as the prompt, as on the age page.
            if (spinnerAddressDocument.getSelectedItemPosition() <= 0) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_addressdoc))
                return false
            }

            if (proofImageData == null || proofImageData!!.trim().isEmpty()) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_address_proof))
                return false
            }

            if (!InputValidator.isValidHouseNo(edtHouseNo.getText().toString().trim())) {
                edtHouseNo.setError("" + context.getString(R.string.please_enter_house_no_valid))
                edtHouseNo.requestFocus()
                return false
            }

            // The regional fields use the regional validators and share one regional error text.
            if (!InputValidator.isValidRegionalHouseNo(
                    edtHouseNoInRegional.getText().toString().trim()
                )
            ) {
                edtHouseNoInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid))
                edtHouseNoInRegional.requestFocus()
                return false
            }

            if (!InputValidator.isValidLocality(edtStreetAreaLocality.getText().toString().trim())) {
                edtStreetAreaLocality.setError(context.getString(R.string.please_enter_locality_valid))
                edtStreetAreaLocality.requestFocus()
                return false
            }

            if (!InputValidator.isValidRegionalLocality(
                    edtStreetAreaLocalityInRegional.getText().toString().trim()
                )
            ) {
                edtStreetAreaLocalityInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid))
                edtStreetAreaLocalityInRegional.requestFocus()
                return false
            }

            if (!InputValidator.isValidTownVillage(edtTownVillage.getText().toString().trim())) {
                edtTownVillage.setError(context.getString(R.string.please_enter_town_village_valid))
                edtTownVillage.requestFocus()
                return false
            }

            if (!InputValidator.isValidRegionalTownVillage(
                    edtTownVillageInRegional.getText().toString().trim()
                )
            ) {
                edtTownVillageInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid))
                edtTownVillageInRegional.requestFocus()
                return false
            }

            if (!InputValidator.isValidPostOffice(edtPostOffice.getText().toString().trim())) {
                edtPostOffice.setError(context.getString(R.string.please_enter_post_office_valid))
                edtPostOffice.requestFocus()
                return false
            }

            if (!InputValidator.isValidRegionalPostOffice(
                    edtPostOfficeInRegional.getText().toString().trim()
                )
            ) {
                edtPostOfficeInRegional.setError(context.getString(R.string.please_click_on_in_regional_box_valid))
                edtPostOfficeInRegional.requestFocus()
                return false
            }
            return true
        }
    }

    /**
     * Holder for the declaration page. isValid uses context!!, which onCreate always supplies.
     */
    class IncludeLayoutScreen06(private val context: Context?) {
        @BindView(R.id.declarationText)
        lateinit var declarationText: TextView

        @BindView(R.id.edtDate)
        lateinit var edtDate: TextView

        @BindView(R.id.edtResidingAtTheAddress)
        lateinit var edtResidingAtTheAddress: EditText

        @BindView(R.id.edtName)
        lateinit var edtName: EditText

        @BindView(R.id.edtMyPlace)
        lateinit var edtMyPlace: EditText

        /**
         * Requires the residing date, name and place, then checks the name and place formats. The
         * first failure marks and focuses its field.
         */
        fun isValid(): Boolean {
            if (TextUtils.isEmpty(edtResidingAtTheAddress.getText().toString().trim())) {
                edtResidingAtTheAddress.setError(
                    "" + context!!.getString(
                        R.string.please_enter_residing_date
                    )
                )
                edtResidingAtTheAddress.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                edtName.setError(
                    "" + context!!.getString(
                        R.string.please_enter_name
                    )
                )
                edtName.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtMyPlace.getText().toString().trim())) {
                edtMyPlace.setError(
                    "" + context!!.getString(
                        R.string.please_enter_my_place
                    )
                )
                edtMyPlace.requestFocus()
                return false
            }
            if (!InputValidator.isValidName(edtName.getText().toString().trim())) {
                edtName.setError(
                    "" + context!!.getString(
                        R.string.please_enter_valid_name
                    )
                )
                edtName.requestFocus()
                return false
            }
            if (!InputValidator.isValidPlace(edtMyPlace.getText().toString().trim())) {
                edtMyPlace.setError(
                    "" + context!!.getString(
                        R.string.please_enter_my_place_valid
                    )
                )
                edtMyPlace.requestFocus()
                return false
            }
            return true
        }
    }

    /**
     * Fills the shared stateList with a placeholder at index 0 (code -1, name "Select State")
     * followed by all offline states. One adapter goes to both state spinners so positions match
     * on both pages, and the address page's spinner is disabled so it only follows the age page's
     * choice.
     */
    private fun loadStates() {
        stateList.clear()

        // stateList lives in the companion object, so clearing it here also resets it for any
        // other instance of this activity.
        stateList.add(TState())
        stateList.addAll(
            AppDatabaseHolder.getInstance(getApplicationContext()).database.offlineDao()
                .allStates
        )
        stateList.get(0).state_code = "-1"
        stateList.get(0).state_name = "Select State"

        val stateAdapter =
            ArrayAdapter(this, R.layout.spinner_item, stateList)
        stateAdapter.setDropDownViewResource(R.layout.spinner_item)
        ageScreen.spinnerState.setAdapter(stateAdapter)
        addressScreen.spinnerState.setAdapter(stateAdapter)

        addressScreen.spinnerState.setEnabled(false)
    }

    /**
     * Shows a one-item prompt adapter, then fills the shared districtList for the state, with a
     * placeholder at index 0. The same adapter is set on the given spinner and on the address
     * page's district spinner.
     */
    fun loadDistricts(stateCode: String?, spnDistricts: Spinner?) {
        setPlaceholderAdapter(spnDistricts, getString(R.string.district_prompt))
        districtList.clear()

        districtList.add(TDistrict())
        districtList.addAll(
            AppDatabaseHolder.getInstance(getApplicationContext()).database.offlineDao()
                .getDistrictsByState(stateCode)
        )
        districtList.get(0).dist_code = "-1"
        districtList.get(0).dist_name = "Select District"

        val stateAdapter =
            ArrayAdapter(this, R.layout.spinner_item, districtList)
        stateAdapter.setDropDownViewResource(R.layout.spinner_item)
        spnDistricts!!.setAdapter(stateAdapter)
        addressScreen.spinnerDistrict.setAdapter(stateAdapter)
    }

    /**
     * Fills the shared assemblyList with the state's assemblies behind a placeholder and sets it
     * on the given spinner, which is the age page's assembly spinner.
     */
    private fun loadConstituencies(stateCode: String?, spnAssemblies: Spinner) {
        setPlaceholderAdapter(spnAssemblies, getString(R.string.constituency_prompt))
        assemblyList.clear()

        assemblyList.add(TAc())
        assemblyList.addAll(
            AppDatabaseHolder.getInstance(getApplicationContext()).database.offlineDao()
                .getAcsByState(stateCode)
        )
        assemblyList.get(0).ac_code = "-1"
        assemblyList.get(0).ac_name = "Select Assembly"

        val stateAdapter =
            ArrayAdapter(this, R.layout.spinner_item, assemblyList)
        stateAdapter.setDropDownViewResource(R.layout.spinner_item)
        spnAssemblies.setAdapter(stateAdapter)
    }

    /**
     * Raw entries from the document arrays, each with a code before '-'. submitForm reads the code
     * by spinner position, so these must stay in the same order as the displayed labels.
     */
    lateinit var ageDocumentLabels: ArrayList<String>
    lateinit var addressDocumentLabels: ArrayList<String>

    /**
     * The local lists shadow the fields and hold the display labels. For an entry like "X-Label"
     * the label is "Label"; an entry without '-' gives indexOf -1, so the substring starts at 0
     * and the whole entry shows.
     */
    private fun populateDocumentSpinners() {
        val ageDocumentLabels: MutableList<String> = ArrayList()
        this.ageDocumentLabels =
            ArrayList(
                Arrays.asList(
                    *getResources().getStringArray(R.array.age_document_array)
                )
            )
        // Labels are shown without the leading code before '-'
        for (i in 0 until this.ageDocumentLabels.size) {
            ageDocumentLabels.add(
                this.ageDocumentLabels.get(i)
                    .substring((this.ageDocumentLabels.get(i).indexOf('-') + 1), this.ageDocumentLabels.get(i).length)
            )
        }
        val ageDocumentAdapter =
            ArrayAdapter(this, R.layout.spinner_item, ageDocumentLabels)
        ageDocumentAdapter.setDropDownViewResource(R.layout.spinner_item)
        ageScreen.spinnerAgeDocument.setAdapter(ageDocumentAdapter)

        val addressDocumentLabels: MutableList<String> = ArrayList()
        this.addressDocumentLabels =
            ArrayList(
                Arrays.asList(
                    *getResources().getStringArray(R.array.address_document_array)
                )
            )
        for (i in 0 until this.addressDocumentLabels.size) {
            addressDocumentLabels.add(
                this.addressDocumentLabels.get(i).substring(
                    (this.addressDocumentLabels.get(
                        i
                    ).indexOf('-') + 1
                ), this.addressDocumentLabels.get(i).length
                )
            )
        }
        val addressDocumentAdapter =
            ArrayAdapter(this, R.layout.spinner_item, addressDocumentLabels)
        addressDocumentAdapter.setDropDownViewResource(R.layout.spinner_item)
        addressScreen.spinnerAddressDocument.setAdapter(addressDocumentAdapter)
    }

    /**
     * Wires the spinner cascade. The age page's state drives the state on both pages, the age
     * page's assemblies and the election year. The address page's state loads districts, and its
     * district loads the address page's assemblies.
     */
    private fun setupSpinnerListeners() {
        addressScreen.spinnerState.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (stateList.size > 0) {
                    // The code is upper-cased before use. A code of "-1" or an empty code skips
                    // the district load and leaves the previous list in place.
                    stateCode = (stateList.get(position).state_code).uppercase(Locale.getDefault())
                    if (!stateCode.isEmpty() && stateCode != "-1") {
                        loadDistricts(
                            stateList.get(position).state_code,
                            addressScreen.spinnerDistrict
                        )
                    } else if (stateCode.equals("-1")) {
                    }
                }
                // Snaps this spinner back to the age page's position after every selection. Both
                // pages therefore stay on the same state, and the age page's listener is the one
                // that sets it.
                addressScreen.spinnerState.setSelection(ageScreen.spinnerState.getSelectedItemPosition())
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })
        ageScreen.spinnerState.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (stateList.size > 0) {
                    stateCode = (stateList.get(position).state_code).uppercase(Locale.getDefault())
                    // Clearing the DOB forces a new pick, so applicantAge is recomputed against
                    // the electionYear that loadElectionYear sets below.
                    ageScreen.edtDOB.setText("")
                    addressScreen.spinnerState.setSelection(position)

                    if (!stateCode.isEmpty() && stateCode != "-1") {
                        loadConstituencies(
                            stateList.get(position).state_code,
                            ageScreen.spinnerAssembly
                        )
                    } else if (stateCode.equals("-1")) {
                    }
                    // Runs for the placeholder as well. When the query returns no rows,
                    // electionYear keeps its previous value.
                    loadElectionYear()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })

        ageScreen.spinnerAssembly.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (assemblyList.size > 0) {
                    // acCode only feeds the transliterator. The AC_NO sent on submit comes from
                    // the address page's assembly spinner instead.
                    acCode = (assemblyList.get(position).ac_code).uppercase(Locale.getDefault())
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })

        // The declaration text places the user name stored in ElectionPrefs between two fixed
        // strings.
        declarationScreen.declarationText.setText(getString(R.string.text_dec) + ElectionPrefs.getUserName(this) + ", " + getString(R.string.dec_text))

        addressScreen.spinnerDistrict.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // While setPlaceholderAdapter's one-item String adapter is installed, the selected
                // item is not a TDistrict and this test skips it. Only a real district loads
                // assemblies.
                if ((addressScreen.spinnerDistrict.getAdapter() != null)
                    && (addressScreen.spinnerDistrict.getAdapter().getCount() > 0)
                    && (addressScreen.spinnerDistrict.getAdapter().getItem(position) is TDistrict)
                ) {
                    val selectedDistrict =
                        (addressScreen.spinnerDistrict.getAdapter()
                            .getItem(position)) as TDistrict
                    // The state code comes from the address page's selected item, cast directly to
                    // TState.
                    this@TransferShiftingActivity.loadAssemblies(
                        (addressScreen.spinnerState.getSelectedItem() as TState).state_code,
                        selectedDistrict.dist_code, addressScreen.spinnerAssembly
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    /**
     * Refills the shared assemblyList with the state's assemblies behind a placeholder and sets it
     * on the address page's assembly spinner. The age page's assembly listener indexes the same
     * assemblyList by position, so whichever loader ran last decides what that listener reads.
     */
    private fun loadAssemblies(
        stateCode: String?,
        distCode: String?,
        spnAssemblies: Spinner
    ) {
        setPlaceholderAdapter(spnAssemblies, getString(R.string.district_prompt))
        assemblyList.clear()

        assemblyList.add(TAc())
        assemblyList.addAll(
            AppDatabaseHolder.getInstance(getApplicationContext()).database.offlineDao()
                .getAcsByState(stateCode)
        )
        assemblyList.get(0).ac_code = "-1"
        assemblyList.get(0).ac_name = "Select Assembly"

        val districtAdapter = ArrayAdapter(this, R.layout.spinner_item, assemblyList)
        districtAdapter.setDropDownViewResource(R.layout.spinner_item)
        spnAssemblies.setAdapter(districtAdapter)
    }

    /**
     * Puts a single prompt entry on the spinner while the real list loads. A null spinner is
     * skipped, and any exception is printed and ignored.
     */
    private fun setPlaceholderAdapter(spinner: Spinner?, prompt: String) {
        if (spinner != null) {
            try {
                spinner.setAdapter(ArrayAdapter(this, R.layout.spinner_item, arrayOf(prompt)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies the picked day into calendar and lets updateDateFields route it to the field named by
     * pendingDateField. The time of day from when the picker opened is kept.
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener =
        object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(
                view: DatePicker?,
                year: Int,
                monthOfYear: Int,
                dayOfMonth: Int
            ) {
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateDateFields()
            }
        }

    /**
     * For the DOB, the latest allowed date is 1 January of electionYear minus 18. For example,
     * electionYear N gives a cap at the start of year N−18, so birth dates later in that year
     * cannot be picked. Other dates are capped at the current time. The dialog is created with
     * today's values before the cap is applied.
     */
    private fun showDatePicker(isDobPicker: Boolean) {
        calendar = Calendar.getInstance()
        val datePicker: DatePickerDialog = TitledDatePickerDialog(
            context(),
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        if (isDobPicker) {
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, electionYear)
            // Only the year of the shifted date is used. The month and day come from DAY_OF_YEAR
            // being set to 1 below.
            val maxBornYear =
                DateTime(cal.getTime()).minusYears(18).year
            calendar.set(Calendar.YEAR, maxBornYear)
            calendar.set(Calendar.DAY_OF_YEAR, 1)
            datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis())
        } else {
            datePicker.getDatePicker().setMaxDate(Date().getTime())
        }
        datePicker.show()
    }

    /**
     * Takes ssr_year from the first SSR row for the age page's state and parses it as an Int. A
     * null year throws on !!, a non-numeric one throws NumberFormatException, and an empty result
     * leaves electionYear unchanged. The cast requires the selected item to be a TState.
     */
    private fun loadElectionYear() {
        val electionYears: List<TSsr>? =
            AppDatabaseHolder.getInstance(getApplicationContext()).database.offlineDao()
                .getSsrsByState((ageScreen.spinnerState.getSelectedItem() as TState).state_code)
        if (electionYears != null && electionYears.size > 0) {
            this.electionYear = electionYears.get(0).ssr_year!!.toInt()
        }
    }

    /**
     * ButterKnife attaches this handler only to the listed ids, looked up in the activity's view
     * hierarchy.
     */
    @OnClick(
        R.id.tvNext,
        R.id.addressProofView,
        R.id.ageView,
        R.id.ageViewDigi,
        R.id.ageViewDigiAddress,
        R.id.photographProofView,
        R.id.edtDOB,
        R.id.edtResidingAtTheAddress,
        R.id.tvAgeDeclarationDocument,
        R.id.ivBackward
    )
    fun OnClick(view: View) {
        when (view.getId()) {
            // Each regional branch transliterates the trimmed English text into its regional twin,
            // using a transliterator built for the current stateCode and acCode. An IOException is
            // printed and ignored.
            R.id.edtHouseNoInRegional -> try {
                TransliterationHelper.transliterate(
                    addressScreen.edtHouseNo.getText().toString().trim(),
                    addressScreen.edtHouseNoInRegional,
                    TransliterationHelper.createTransliterator(this, stateCode, acCode)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtStreetAreaLocalityInRegional -> try {
                TransliterationHelper.transliterate(
                    addressScreen.edtStreetAreaLocality.getText().toString().trim(),
                    addressScreen.edtStreetAreaLocalityInRegional,
                    TransliterationHelper.createTransliterator(this, stateCode, acCode)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtTownVillageInRegional -> try {
                TransliterationHelper.transliterate(
                    addressScreen.edtTownVillage.getText().toString().trim(),
                    addressScreen.edtTownVillageInRegional,
                    TransliterationHelper.createTransliterator(this, stateCode, acCode)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtPostOfficeInRegional -> try {
                TransliterationHelper.transliterate(
                    addressScreen.edtPostOffice.getText().toString().trim(),
                    addressScreen.edtPostOfficeInRegional,
                    TransliterationHelper.createTransliterator(this, stateCode, acCode)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtNameOfApplicantInRegional -> try {
                TransliterationHelper.transliterate(
                    photoScreen.edtNameOfApplicant.getText().toString().trim(),
                    photoScreen.edtNameOfApplicantInRegional,
                    TransliterationHelper.createTransliterator(this, stateCode, acCode)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtNameOfRelativeOfApplicantInRegional -> try {
                TransliterationHelper.transliterate(
                    relativeScreen.edtNameOfRelativeOfApplicant.getText().toString().trim(),
                    relativeScreen.edtNameOfRelativeOfApplicantInRegional,
                    TransliterationHelper.createTransliterator(this, stateCode, acCode)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Only the photo tap sets pendingPhotoView. The proof taps clear it, so
            // handleImageResult, which checks the photo first, routes their images to the proofs
            // instead.
            R.id.photographProofView -> {
                isPhotoUpload = true
                photoScreen.pendingPhotoView = photoScreen.tvPhotographFilePath
                openImagePicker()
            }

            R.id.addressProofView -> {
                isPhotoUpload = false
                photoScreen.pendingPhotoView = null
                addressScreen.pendingProofView = addressScreen.tvAddressProofFilePath
                openImagePicker()
            }

            R.id.ageView -> {
                isPhotoUpload = false
                photoScreen.pendingPhotoView = null
                ageScreen.pendingAgeProofView = ageScreen.tvAgeProofFilePath
                openImagePicker()
            }

            // Without a DigiLocker login this opens the login popup, whose success path fetches
            // the documents itself. With a login, the old list is cleared and fetched again.
            R.id.ageViewDigi -> {
                isPhotoUpload = false
                ageScreen.pendingAgeProofView = ageScreen.tvAgeProofFilePath
                if (!ElectionPrefs.isDigilockerLoggedIn(this)) {
                    showDigilockerLoginPopup()
                } else {
                    issuedDocuments.clear()
                    fetchIssuedDocuments()
                }
            }
            R.id.ageViewDigiAddress -> {
                isPhotoUpload = false
                addressScreen.pendingProofView = addressScreen.tvAddressProofFilePath
                if (!ElectionPrefs.isDigilockerLoggedIn(this)) {
                    showDigilockerLoginPopup()
                } else {
                    issuedDocuments.clear()
                    fetchIssuedDocuments()
                }
            }

            // The field id is stored before the picker opens because both date fields share
            // dateSetListener.
            R.id.edtDOB -> {
                pendingDateField = R.id.edtDOB
                showDatePicker(true)
            }

            R.id.edtResidingAtTheAddress -> {
                pendingDateField = R.id.edtResidingAtTheAddress
                showDatePicker(false)
            }

            // With the done label, a tap needs a network connection, then the declaration page on
            // screen and passing its check, before the preview opens. Otherwise only the check for
            // the page on screen can run, because && stops before validate for the other pages.
            // Each success advances exactly one page and returns.
            R.id.tvNext -> {
                if (tvNext.getText().toString()
                        .equals(
                            getResources().getString(R.string.done),
                            ignoreCase = true
                        )
                ) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        if (viewFlipper.currentView === screenLayout06 && declarationScreen.isValid()) {
                            showPreviewPopup()
                        }
                    } else {
                        AppUtils.showNetworkErrorDialog(context())
                    }
                } else {
                    // detailsScreen.isValid always returns true, so the summary page passes on any
                    // tap.
                    if (viewFlipper.currentView === screenLayout00 && detailsScreen.isValid) {
                        viewFlipper.showNext()
                        incrementScreen()
                        return
                    }
                    if (viewFlipper.currentView === screenLayout02 && ageScreen.validate()) {
                        viewFlipper.showNext()
                        incrementScreen()
                        return
                    }
                    if (viewFlipper.currentView === screenLayout03 && photoScreen.validate()) {
                        viewFlipper.showNext()
                        incrementScreen()
                        return
                    }
                    if (viewFlipper.currentView === screenLayout04 && relativeScreen.validate()) {
                        viewFlipper.showNext()
                        incrementScreen()
                        return
                    }
                    if (viewFlipper.currentView === screenLayout01 && previousAddressScreen.validate()) {
                        viewFlipper.showNext()
                        incrementScreen()
                        return
                    }

                    if (viewFlipper.currentView === screenLayout05 && addressScreen.validate()) {
                        viewFlipper.showNext()
                        incrementScreen()
                        return
                    }
                }
            }

            // The back arrow follows the same route as the system back button.
            R.id.ivBackward -> onBackPressed()
            // With storage permission, the age declaration form downloads at once. Without it,
            // storagePermissionPending is raised and the permission request is made instead.
            R.id.tvAgeDeclarationDocument -> {
                if (PermissionUtils.hasStoragePermissions(context())) {
                    downloadAgeDeclarationForm()
                } else {
                    storagePermissionPending = true
                    PermissionUtils.requestStoragePermissions(this)
                }
            }
        }
    }

    /**
     * When an English field loses focus, its text is transliterated into its regional twin.
     * Gaining focus does nothing.
     */
    @OnFocusChange(
        R.id.edtHouseNo,
        R.id.edtStreetAreaLocality,
        R.id.edtTownVillage,
        R.id.edtPostOffice,
        R.id.edtNameOfApplicant,
        R.id.edtNameOfRelativeOfApplicant
    )
    fun OnFocusChange(view: View, value: Boolean) {
        when (view.getId()) {
            R.id.edtHouseNo -> if (!value) {
                try {
                    TransliterationHelper.transliterate(
                        addressScreen.edtHouseNo.getText().toString().trim(),
                        addressScreen.edtHouseNoInRegional,
                        TransliterationHelper.createTransliterator(this, stateCode, acCode)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            R.id.edtStreetAreaLocality -> if (!value) {
                try {
                    TransliterationHelper.transliterate(
                        addressScreen.edtStreetAreaLocality.getText().toString().trim(),
                        addressScreen.edtStreetAreaLocalityInRegional,
                        TransliterationHelper.createTransliterator(this, stateCode, acCode)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            R.id.edtTownVillage -> if (!value) {
                try {
                    TransliterationHelper.transliterate(
                        addressScreen.edtTownVillage.getText().toString().trim(),
                        addressScreen.edtTownVillageInRegional,
                        TransliterationHelper.createTransliterator(this, stateCode, acCode)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            R.id.edtPostOffice -> if (!value) {
                try {
                    TransliterationHelper.transliterate(
                        addressScreen.edtPostOffice.getText().toString().trim(),
                        addressScreen.edtPostOfficeInRegional,
                        TransliterationHelper.createTransliterator(this, stateCode, acCode)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            R.id.edtNameOfApplicant -> if (!value) {
                try {
                    TransliterationHelper.transliterate(
                        photoScreen.edtNameOfApplicant.getText().toString().trim(),
                        photoScreen.edtNameOfApplicantInRegional,
                        TransliterationHelper.createTransliterator(this, stateCode, acCode)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            R.id.edtNameOfRelativeOfApplicant -> if (!value) {
                try {
                    TransliterationHelper.transliterate(
                        relativeScreen.edtNameOfRelativeOfApplicant.getText().toString().trim(),
                        relativeScreen.edtNameOfRelativeOfApplicantInRegional,
                        TransliterationHelper.createTransliterator(this, stateCode, acCode)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only RESULT_OK is handled. The picked Uri's path becomes a File, and the tail from the last
     * slash, slash included, is shown on each pending proof label; ".../cache/img_1.jpg" shows as
     * "/img_1.jpg".
     */
    private fun onImagePicked(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            pickedImageUri = result.data!!.data
            val file = File(pickedImageUri!!.getPath())
            selectedFilePath = file.getAbsolutePath().toString()
            if (ageScreen.pendingAgeProofView != null) {
                ageScreen.pendingAgeProofView!!.setVisibility(View.VISIBLE)
                ageScreen.pendingAgeProofView!!.setText(
                    selectedFilePath.substring(
                        selectedFilePath.lastIndexOf("/")
                    )
                )
            }
            if (addressScreen.pendingProofView != null) {
                addressScreen.pendingProofView!!.setVisibility(View.VISIBLE)
                addressScreen.pendingProofView!!.setText(
                    selectedFilePath.substring(
                        selectedFilePath.lastIndexOf("/")
                    )
                )
            }
            handleImageResult(selectedFilePath, file)
        } else {
            result.resultCode
        }
    }

    /**
     * Registered during construction, because the Activity Result API requires launchers to be
     * registered before the activity reaches STARTED.
     */
    var imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            this.onImagePicked(
                result!!
            )
        }

    /**
     * Opens the picker's source-choice dialog with free-form cropping and a 1920×1080 cap on the
     * result. The intent it builds goes to imagePickerLauncher, whose result reaches
     * onImagePicked.
     */
    fun openImagePicker() {
        ImagePicker
            .with(this)
            .crop()
            .cropFreeStyle()
            .maxResultSize(1920, 1080, true)
            .createIntentFromDialog { cameraIntent: Intent ->
                imagePickerLauncher.launch(
                    cameraIntent
                )
            }
    }

    /**
     * Stores the picked file through ImageCache, reads the stored bytes, keeps them as base64 on
     * the holder, and decodes them back for a 100×100 sampled preview. Branches are tried in the
     * order photo, address, age; the first whose pending marker points at its own path label takes
     * the image and clears the marker. The source file is deleted whichever branch ran.
     */
    private fun handleImageResult(path: String?, sourceCameraFile: File?) {
        // The comparison is between TextView references, so it matches only when OnClick stored
        // this exact label.
        if (photoScreen.pendingPhotoView == photoScreen.tvPhotographFilePath) {
            try {
                val compressedFile = ImageCache(this).store(
                    sourceCameraFile!!
                )
                photoScreen.photoData =
                    AppUtils.encodeBase64(
                        AppUtils.readFileBytes(
                            compressedFile,
                            photoScreen.pendingPhotoView!!
                        )
                    )
                val decodedByte =
                    AppUtils.decodeBase64(photoScreen.photoData!!)
                photoScreen.imageProfilePhotograph.setImageBitmap(
                    ImageUtils.decodeSampledBitmap(
                        decodedByte,
                        100,
                        100
                    )
                )
                photoScreen.pendingPhotoView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (addressScreen.pendingProofView == addressScreen.tvAddressProofFilePath) {
            try {
                val compressedFile = ImageCache(this).store(
                    sourceCameraFile!!
                )
                addressScreen.proofImageData =
                    AppUtils.encodeBase64(
                        AppUtils.readFileBytes(
                            compressedFile,
                            addressScreen.pendingProofView!!
                        )
                    )
                // The address and age branches also reveal their image containers. The photo image
                // view is updated without a visibility change.
                addressScreen.addressImageVisibility.setVisibility(View.VISIBLE)
                val decodedByte =
                    AppUtils.decodeBase64(addressScreen.proofImageData!!)
                addressScreen.imageAddressPhotograph.setImageBitmap(
                    ImageUtils.decodeSampledBitmap(
                        decodedByte,
                        100,
                        100
                    )
                )
                addressScreen.pendingProofView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (ageScreen.pendingAgeProofView == ageScreen.tvAgeProofFilePath) {
            try {
                val compressedFile = ImageCache(this).store(
                    sourceCameraFile!!
                )
                ageScreen.ageProofData =
                    AppUtils.encodeBase64(
                        AppUtils.readFileBytes(
                            compressedFile,
                            ageScreen.pendingAgeProofView!!
                        )
                    )
                ageScreen.ageImageVisibility.setVisibility(View.VISIBLE)
                val decodedByte =
                    AppUtils.decodeBase64(ageScreen.ageProofData!!)
                ageScreen.imageAgePhotograph.setImageBitmap(
                    ImageUtils.decodeSampledBitmap(
                        decodedByte,
                        100,
                        100
                    )
                )
                ageScreen.pendingAgeProofView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Delete the picked source file
        if (sourceCameraFile != null && sourceCameraFile.exists()) {
            sourceCameraFile.delete()
        }
    }

    /**
     * Builds the full-screen preview from the current page values. It reads spinner selections
     * without null checks and voterDocs element 0 with !!, so it relies on every page having
     * passed its check first. The title names Form 6 followed by either new registration or
     * shifting, depending on isShifting.
     */
    private fun showPreviewPopup() {
        val layoutInflater =
            context().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View =
            layoutInflater.inflate(R.layout.form_transfer_shifted, null)
        previewPopup = PopupWindow(context())
        previewPopup!!.setContentView(customView)
        previewPopup!!.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        previewPopup!!.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        previewPopup!!.setFocusable(true)
        previewPopup!!.setBackgroundDrawable(
            ColorDrawable(
                getResources().getColor(R.color.transparent_white)
            )
        )
        previewPopup!!.showAtLocation(customView, Gravity.CENTER, 0, 0)
        val llContentMain =
            customView.findViewById<LinearLayout>(R.id.llContentMain)
        val ivClose =
            customView.findViewById<ImageView>(R.id.ivClose)
        val tvTitle = customView.findViewById<TextView>(R.id.tvTitle)
        timerView = customView.findViewById<TextView>(R.id.tvTimer)
        if (!isShifting) {
            tvTitle.setText(
                (getString(R.string.form_6) + " " + getString(
                    R.string.preview
                )) + "\n" + getString(R.string.new_voter_registration)
            )
        } else {
            tvTitle.setText(
                (getString(R.string.form_6) + " " + getString(
                    R.string.preview
                )) + "\n" + getString(R.string.due_to_shiftig_from_another_constituiency)
            )
        }

        val tvState = customView.findViewById<TextView>(R.id.tvState)
        val tvDistrict = customView.findViewById<TextView>(R.id.tvDistrict)
        val tvACName = customView.findViewById<TextView>(R.id.tvACName)
        val tvNameOfApplicant =
            customView.findViewById<TextView>(R.id.tvNameOfApplicant)
        val tvNameOfApplicantInRegional =
            customView.findViewById<TextView>(R.id.tvNameOfApplicantInRegional)
        val tvSurnameOfApplicant =
            customView.findViewById<TextView>(R.id.tvSurnameOfApplicant)
        val tvSurnameOfApplicantInRegional =
            customView.findViewById<TextView>(R.id.tvSurnameOfApplicantInRegional)
        val tvEmailId = customView.findViewById<TextView>(R.id.tvEmailId)
        val tvMobileNumber =
            customView.findViewById<TextView>(R.id.tvMobileNumber)
        val tvDOB = customView.findViewById<TextView>(R.id.tvDOB)
        val tvGenderCorrected =
            customView.findViewById<TextView>(R.id.tvGenderCorrected)
        val tvEpicNo = customView.findViewById<TextView>(R.id.tvEpicNo)

        val llDOB = customView.findViewById<LinearLayout>(R.id.llDOB)
        val llAddress = customView.findViewById<LinearLayout>(R.id.llAddress)
        val llRelative = customView.findViewById<LinearLayout>(R.id.llRelative)
        val llTypeOfRelation =
            customView.findViewById<LinearLayout>(R.id.llTypeOfRelation)
        val llGender = customView.findViewById<LinearLayout>(R.id.llGender)
        val llAgeDeclarationProof =
            customView.findViewById<LinearLayout>(R.id.llAgeDeclarationProof)
        val llDisability =
            customView.findViewById<LinearLayout>(R.id.llDisability)
        val llIfNameIncluded =
            customView.findViewById<LinearLayout>(R.id.llIfNameIncluded)
        val tvHouseNo = customView.findViewById<TextView>(R.id.tvHouseNo)
        val tvHouseNoInRegional =
            customView.findViewById<TextView>(R.id.tvHouseNoInRegional)
        val tvStreetAreaLocality =
            customView.findViewById<TextView>(R.id.tvStreetAreaLocality)
        val tvStreetAreaLocalityInRegional =
            customView.findViewById<TextView>(R.id.tvStreetAreaLocalityInRegional)
        val tvTownVillage =
            customView.findViewById<TextView>(R.id.tvTownVillage)
        val tvTownVillageInRegional =
            customView.findViewById<TextView>(R.id.tvTownVillageInRegional)
        val tvPostOffice = customView.findViewById<TextView>(R.id.tvPostOffice)
        val tvPostOfficeInRegional = customView.findViewById<TextView>(
            R.id.tvPostOfficeInRegional
        )
        val tvPincode = customView.findViewById<TextView>(R.id.tvPincode)
        val tvCurrentResidingDate =
            customView.findViewById<TextView>(R.id.tvCurrentResidingDate)
        val tvStateCurrent =
            customView.findViewById<TextView>(R.id.tvStateCurrent)
        val tvDistrictCurrent =
            customView.findViewById<TextView>(R.id.tvDistrictCurrent)

        val tvHouseNoPermanent =
            customView.findViewById<TextView>(R.id.tvHouseNoPermanent)
        val tvHouseNoInRegionalPermanent =
            customView.findViewById<TextView>(R.id.tvHouseNoInRegionalPermanent)
        val tvStreetAreaLocalityPermanent =
            customView.findViewById<TextView>(R.id.tvStreetAreaLocalityPermanent)
        val tvStreetAreaLocalityInRegionalPermanent = customView.findViewById<TextView>(
            R.id.tvStreetAreaLocalityInRegionalPermanent
        )
        val tvTownVillagePermanent =
            customView.findViewById<TextView>(R.id.tvTownVillagePermanent)
        val tvTownVillageInRegionalPermanent =
            customView.findViewById<TextView>(R.id.tvTownVillageInRegionalPermanent)
        val tvPostOfficePermanent =
            customView.findViewById<TextView>(R.id.tvPostOfficePermanent)
        val tvPostOfficeInRegionalPermanent = customView.findViewById<TextView>(
            R.id.tvPostOfficeInRegionalPermanent
        )
        val tvPincodePermanent =
            customView.findViewById<TextView>(R.id.tvPincodePermanent)
        val tvPermanentResidingDate =
            customView.findViewById<TextView>(R.id.tvPermanentResidingDate)
        val tvStatePermanent =
            customView.findViewById<TextView>(R.id.tvStatePermanent)
        val tvDistrictPermanent =
            customView.findViewById<TextView>(R.id.tvDistrictPermanent)

        val tvHouseNoPrev = customView.findViewById<TextView>(R.id.tvHouseNoPrev)
        val tvStreetAreaLocalityPrev =
            customView.findViewById<TextView>(R.id.tvStreetAreaLocalityPrev)
        val tvTownVillagePrev =
            customView.findViewById<TextView>(R.id.tvTownVillagePrev)
        val tvPostOfficePrev =
            customView.findViewById<TextView>(R.id.tvPostOfficePrev)
        val tvPincodePrev = customView.findViewById<TextView>(R.id.tvPincodePrev)
        val tvStatePrev = customView.findViewById<TextView>(R.id.tvStatePrev)
        val tvDistrictPrev = customView.findViewById<TextView>(R.id.tvDistrictPrev)
        val tvACPrev = customView.findViewById<TextView>(R.id.tvACPrev)
        val tvNameOfRelativeOfApplicant =
            customView.findViewById<TextView>(R.id.tvNameOfRelativeOfApplicant)
        val tvNameOfRelativeOfApplicantInRegional =
            customView.findViewById<TextView>(R.id.tvNameOfRelativeOfApplicantInRegional)
        val tvLastNameOfRelativeOfApplicant =
            customView.findViewById<TextView>(R.id.tvLastNameOfRelativeOfApplicant)
        val tvLastNameOfRelativeOfApplicantInRegional =
            customView.findViewById<TextView>(R.id.tvLastNameOfRelativeOfApplicantInRegional)
        val tvTypeOfRelation =
            customView.findViewById<TextView>(R.id.tvTypeOfRelation)
        val tvDisability = customView.findViewById<TextView>(R.id.tvDisability)

        val ivPhotograph = customView.findViewById<ImageView>(R.id.ivPhotograph)
        val ivAddressProof =
            customView.findViewById<ImageView>(R.id.ivAddressProof)
        val tvAddressProofType =
            customView.findViewById<TextView>(R.id.tvAddressProofType)
        val ivAgeProof = customView.findViewById<ImageView>(R.id.ivAgeProof)
        val tvAgeProofType =
            customView.findViewById<TextView>(R.id.tvAgeProofType)
        val ivAgeDeclarationProof =
            customView.findViewById<ImageView>(R.id.ivAgeDeclarationProof)

        val tvStateBirth = customView.findViewById<TextView>(R.id.tvStateBirth)
        val tvDistrictBirth =
            customView.findViewById<TextView>(R.id.tvDistrictBirth)
        val tvTownVillageBirth =
            customView.findViewById<TextView>(R.id.tvTownVillageBirth)
        val tvNotApplied = customView.findViewById<TextView>(R.id.tvNotApplied)

        val tvPlace = customView.findViewById<TextView>(R.id.tvPlace)
        val tvDate = customView.findViewById<TextView>(R.id.tvDate)

        // When offline, the popup is dismissed right after being shown, and a toast is displayed.
        if (!AppUtils.isNetworkAvailable(context())) {
            showToast("" + getString(R.string.check_network))
            previewPopup!!.dismiss()
        }

        llDOB.setVisibility(View.VISIBLE)

        tvState.setText("" + addressScreen.spinnerState.getSelectedItem().toString())
        tvDistrict.setText("" + addressScreen.spinnerDistrict.getSelectedItem().toString())

        // Only the assembly name is guarded against a missing selection.
        if (addressScreen.spinnerAssembly != null && addressScreen.spinnerAssembly.getSelectedItem() != null) {
            tvACName.setText("" + addressScreen.spinnerAssembly.getSelectedItem().toString())
        }

        tvNameOfApplicant.setText(
            "" + photoScreen.edtNameOfApplicant.getText()
        )
        tvNameOfApplicantInRegional.setText(
            "" + photoScreen.edtNameOfApplicantInRegional.getText()
        )

        // The surname rows stay empty because each name is entered as a single field.
        tvSurnameOfApplicant.setText("")
        tvSurnameOfApplicantInRegional.setText("")
        tvEmailId.setText("" + photoScreen.edtEmailId.getText())
        tvMobileNumber.setText("" + photoScreen.edtMobileNumber.getText())
        tvDOB.setText("" + ageScreen.edtDOB.getText())

        // The previous EPIC comes from the search record, not from user input.
        tvEpicNo.setText("" + voterDocs!!.get(0).epicNo)

        llGender.setVisibility(View.VISIBLE)

        // Gender shows Male, Female or Other according to the checked button, or nothing if none
        // is checked.
        tvGenderCorrected.setText(
            ""
                    + (if (photoScreen.radioButtonMale.isChecked()) "Male" else if (photoScreen.radioButtonFemale.isChecked()) "Female" else if (photoScreen.radioButtonOther.isChecked()) "Other" else "")
        )

        llRelative.setVisibility(View.VISIBLE)
        tvNameOfRelativeOfApplicant.setText("" + relativeScreen.edtNameOfRelativeOfApplicant.getText())
        tvNameOfRelativeOfApplicantInRegional.setText(
            ""
                    + relativeScreen.edtNameOfRelativeOfApplicantInRegional.getText()
        )

        llTypeOfRelation.setVisibility(View.VISIBLE)
        // The relation text joins the labels of the checked buttons. Father and mother add a
        // trailing newline; husband and other do not.
        var typeOfRelationText = ""

        if (relativeScreen.radioCitizenFather.isChecked()) {
            typeOfRelationText += relativeScreen.radioCitizenFather.getText().toString() + "\n"
        }
        if (relativeScreen.radioCitizenMother.isChecked()) {
            typeOfRelationText += relativeScreen.radioCitizenMother.getText().toString() + "\n"
        }
        if (relativeScreen.radioCitizenHusband.isChecked()) {
            typeOfRelationText += "" + relativeScreen.radioCitizenHusband.getText()
        }
        if (relativeScreen.radioCitizeOther.isChecked()) {
            typeOfRelationText += "" + relativeScreen.radioCitizeOther.getText()
        }

        tvTypeOfRelation.setText("" + typeOfRelationText)

        // Disability labels are joined the same way. When none is checked, the whole row is
        // hidden.
        var disalibilityText = ""

        if (photoScreen.radioCitizenLoco.isChecked()) {
            disalibilityText += photoScreen.radioCitizenLoco.getText().toString() + "\n"
        }
        if (photoScreen.radioCitizenVis.isChecked()) {
            disalibilityText += photoScreen.radioCitizenVis.getText().toString() + "\n"
        }
        if (photoScreen.radioCitizenVisOther.isChecked()) {
            disalibilityText += "" + photoScreen.radioCitizenVisOther.getText()
        }
        if (photoScreen.radioCitizenDeaf.isChecked()) {
            disalibilityText += "" + photoScreen.radioCitizenDeaf.getText()
        }

        if (!disalibilityText.isEmpty()) {
            llDisability.setVisibility(View.VISIBLE)
            tvDisability.setText("" + disalibilityText)
        } else {
            llDisability.setVisibility(View.GONE)
        }

        llAddress.setVisibility(View.VISIBLE)

        tvHouseNo.setText("" + addressScreen.edtHouseNo.getText())

        tvHouseNoInRegional.setText("" + addressScreen.edtHouseNoInRegional.getText())

        tvStreetAreaLocality.setText("" + addressScreen.edtStreetAreaLocality.getText())

        tvStreetAreaLocalityInRegional.setText(
            "" + addressScreen.edtStreetAreaLocalityInRegional.getText()
        )

        tvTownVillage.setText("" + addressScreen.edtTownVillage.getText())
        tvTownVillageInRegional.setText(
            "" + addressScreen.edtTownVillageInRegional.getText()
        )

        tvPostOffice.setText("" + addressScreen.edtPostOffice.getText())
        tvPostOfficeInRegional.setText(
            "" + addressScreen.edtPostOfficeInRegional.getText()
        )

        tvPincode.setText("" + addressScreen.edtPincode.getText())

        // The current-address state and district repeat the address page's selections, as do the
        // birth state, district and town below.
        tvStateCurrent.setText("" + addressScreen.spinnerState.getSelectedItem().toString())
        tvDistrictCurrent.setText(
            "" + addressScreen.spinnerDistrict.getSelectedItem()
                .toString()
        )

        // The residing date comes from the declaration page.
        tvCurrentResidingDate.setText("" + declarationScreen.edtResidingAtTheAddress.getText())

        tvHouseNoPrev.setText("" + previousAddressScreen.edtHouseNoPrev.getText())

        tvStreetAreaLocalityPrev.setText("" + previousAddressScreen.edtStreetAreaLocalityPrev.getText())

        tvTownVillagePrev.setText("" + previousAddressScreen.edtTownVillagePrev.getText())

        tvPostOfficePrev.setText("" + previousAddressScreen.edtPostOfficePrev.getText())

        tvPincodePrev.setText("" + previousAddressScreen.edtPincodePrev.getText())

        // The previous state, district and assembly come from the search record, because the
        // previous-address page has no such fields.
        tvStatePrev.setText("" + voterDocs!!.get(0).state)
        tvDistrictPrev.setText("" + voterDocs!!.get(0).district)
        if (voterDocs!!.get(0).acName != null) {
            tvACPrev.setText("" + voterDocs!!.get(0).acName)
        }

        tvStateBirth.setText(
            "" + addressScreen.spinnerState.getSelectedItem().toString()
        )
        // Any exception from the district read is printed, and the birth district row is left
        // unset.
        try {
            tvDistrictBirth.setText(
                ""
                        + addressScreen.spinnerDistrict.getSelectedItem()
                    .toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tvTownVillageBirth.setText(
            "" + addressScreen.edtTownVillage.getText()
                .toString()
        )

        tvPlace.setText("" + declarationScreen.edtMyPlace.getText().toString())
        tvDate.setText("Date " + AppUtils.getCurrentDate())

        // Done goes on to submission, while the close icon only dismisses. Both also empty the
        // handler queue.
        customView.findViewById<View>(R.id.tvDone)
            .setOnClickListener { v: View? -> this.onPreviewDoneClicked(v!!) }


        ivClose.setOnClickListener { v: View? -> this.onPreviewCloseClicked(v!!) }
    }

    /**
     * The popup is dismissed before the network check. When offline, the user gets a toast and the
     * entered data stays on the pages.
     */
    private fun onPreviewDoneClicked(view: View) {
        previewPopup!!.dismiss()

        if (AppUtils.isNetworkAvailable(context())) {
            submitForm()
        } else {
            showToast("" + getString(R.string.check_network))
        }
        this.clearAll()
    }

    private fun onPreviewCloseClicked(view: View) {
        previewPopup!!.dismiss()
        this.clearAll()
    }

    /**
     * Shows the DigiLocker login popup. btnVerify requests an OTP for the phone number and
     * btnLogin submits the OTP. After a successful OTP request, the verify button is hidden and
     * the login button and OTP field appear.
     */
    private fun showDigilockerLoginPopup() {
        val layoutInflater =
            context().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View =
            layoutInflater.inflate(R.layout.digiloker_login, null)
        digilockerLoginPopup = PopupWindow(context())
        digilockerLoginPopup!!.setContentView(customView)
        digilockerLoginPopup!!.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        digilockerLoginPopup!!.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        digilockerLoginPopup!!.setFocusable(true)
        digilockerLoginPopup!!.setBackgroundDrawable(
            ColorDrawable(
                getResources().getColor(R.color.transparent_white)
            )
        )
        digilockerLoginPopup!!.showAtLocation(customView, Gravity.CENTER, 0, 0)
        val ivClose =
            customView.findViewById<ImageView>(R.id.ivClose)
        loginButton =
            customView.findViewById<Button>(R.id.btnLogin)
        verifyButton =
            customView.findViewById<Button>(R.id.btnVerify)
        otpLayout =
            customView.findViewById<RelativeLayout>(R.id.otpMat)
        otpInput = customView.findViewById<EditText>(R.id.etPin)
        phoneInput = customView.findViewById<EditText>(R.id.etPhone)
        customView.findViewById<View>(R.id.btnVerify)
            .setOnClickListener { v: View? -> this.onRequestOtpClicked(v!!) }
        customView.findViewById<View>(R.id.btnLogin)
            .setOnClickListener { v: View? -> this.onVerifyOtpClicked(v!!) }

        ivClose.setOnClickListener { v: View? -> this.onLoginCloseClicked(v!!) }
    }

    private fun onRequestOtpClicked(view: View) {
        // Fewer than 10 characters, such as a 9-digit entry, gets the invalid-number toast. Ten or
        // more characters go on to the request.
        if (phoneInput.getText().length <= 9) {
            Toast.makeText(
                context(),
                getString(R.string.please_enter_valid_number),
                Toast.LENGTH_LONG
            ).show()
        } else {
            if (AppUtils.isNetworkAvailable(context())) {
                requestDigilockerMobileCode()
            } else {
                AppUtils.showNetworkErrorDialog(context())
            }
        }
        this.clearAll()
    }

    private fun onVerifyOtpClicked(view: View) {
        // An entry shorter than 6 characters, such as a 5-digit code, gets the invalid-OTP toast.
        // Otherwise, when online, verification runs with the stored deviceCode.
        if (!otpInput.getText().equals("") && otpInput.getText().toString().length < 6) {
            Toast.makeText(
                context(),
                getString(R.string.valid_otp),
                Toast.LENGTH_LONG
            ).show()
        } else {
            if (AppUtils.isNetworkAvailable(context())) {
                verifyDigilockerOtp(deviceCode)
            } else {
                AppUtils.showNetworkErrorDialog(context())
            }
        }
        this.clearAll()
    }

    private fun onLoginCloseClicked(view: View) {
        digilockerLoginPopup!!.dismiss()
        this.clearAll()
    }

    /**
     * Shows the list of issued documents built over issuedDocuments. Picking a row calls
     * onDocumentSelected, and the close icon only dismisses the popup.
     */
    private fun showIssueListPopup() {
        val layoutInflater =
            context().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View =
            layoutInflater.inflate(R.layout.issue_listing_view, null)
        issueListPopup = PopupWindow(context())
        issueListPopup!!.setContentView(customView)
        issueListPopup!!.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        issueListPopup!!.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        issueListPopup!!.setFocusable(true)
        issueListPopup!!.setBackgroundDrawable(
            ColorDrawable(
                getResources().getColor(R.color.transparent_white)
            )
        )
        issueListPopup!!.showAtLocation(customView, Gravity.CENTER, 0, 0)
        val ivClose =
            customView.findViewById<ImageView>(R.id.ivClose)

        issueRecyclerView =
            customView.findViewById<RecyclerView>(R.id.recyclerView)
        setupRecyclerLayout()
        documentAdapter = DocumentDetailRecyclerViewAdapter(
            context(), issuedDocuments
        ) { issue: DocIssueList? -> this.onDocumentSelected(issue!!) }

        issueRecyclerView.setAdapter(documentAdapter)
        // Refreshes with whatever fetchIssuedDocuments appended before this popup opened.
        documentAdapter.notifyDataSetChanged()

        ivClose.setOnClickListener { v: View? -> this.onIssueListCloseClicked(v!!) }
    }

    /**
     * Sends the mobile number with response_type device_code. On 200 it keeps the returned
     * deviceCode and switches the popup to the OTP stage. Other codes show a server-error toast,
     * and a network failure only hides the progress dialog.
     */
    private fun requestDigilockerMobileCode() {
        showProgressDialog()
        val params = HashMap<String, String>()
        params.put("dl_mobile", phoneInput.getText().toString())
        params.put("response_type", "device_code")
        params.put("client_id", "YOUR_DIGILOCKER_CLIENT_ID")
        val call: Call<DeviceCodeResponse> =
            RetrofitClient.getAuthClient().create(
                RestClient::class.java
            ).getDigilokerMobileCode(
                params
            )
        call.enqueue(object : Callback<DeviceCodeResponse?> {
            override fun onResponse(
                call: Call<DeviceCodeResponse?>,
                response: retrofit2.Response<DeviceCodeResponse?>
            ) {
                if (response.code() == 200) {
                    hideProgressDialog()
                    deviceCode = response.body()!!.deviceCode
                    verifyButton.setVisibility(View.GONE)
                    loginButton.setVisibility(View.VISIBLE)
                    otpLayout.setVisibility(View.VISIBLE)
                } else {
                    hideProgressDialog()
                    Toast.makeText(
                        context(),
                        R.string.server_error_please_try_after_some_time,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<DeviceCodeResponse?>, t: Throwable) {
                hideProgressDialog()
            }
        })
    }

    /**
     * Exchanges the OTP and device code for a token. On 200 it saves the header and the bare
     * access token through ElectionPrefs and continues with digilockerLogin. Other codes show the
     * server-error toast.
     */
    private fun verifyDigilockerOtp(deviceCode: String?) {
        showProgressDialog()
        val params = HashMap<String, String>()
        params.put("dl_otp", otpInput.getText().toString())
        params.put("grant_type", "urn:ietf:params:oauth:grant-type:device_code")
        params.put("client_id", "YOUR_DIGILOCKER_CLIENT_ID")
        params.put("device_code", "" + this.deviceCode)

        val call: Call<DeviceTokenResponse> =
            RetrofitClient.getAuthClient().create(
                RestClient::class.java
            ).getDigilokerMobileToken(
                params
            )
        call.enqueue(object : Callback<DeviceTokenResponse?> {
            override fun onResponse(
                call: Call<DeviceTokenResponse?>,
                response: retrofit2.Response<DeviceTokenResponse?>
            ) {
                if (response.code() == 200) {
                    hideProgressDialog()
                    // The header is stored as "<tokenType> <accessToken>", e.g. "Bearer abc123".
                    // Later DigiLocker calls read it back through ElectionPrefs.getDigilockerAuthHeader, not from
                    // this field.
                    authHeader =
                        response.body()!!.tokenType + " " + response.body()!!
                            .accessToken
                    ElectionPrefs.saveDigilockerAuthHeader(
                        this@TransferShiftingActivity,
                        authHeader
                    )
                    accessToken =
                        response.body()!!.accessToken
                    ElectionPrefs.saveDigilockerToken(
                        this@TransferShiftingActivity,
                        accessToken
                    )
                    digilockerLogin()
                } else {
                    hideProgressDialog()
                    Toast.makeText(
                        context(),
                        R.string.server_error_please_try_after_some_time,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<DeviceTokenResponse?>, t: Throwable) {
                hideProgressDialog()
            }
        })
    }

    /**
     * Calls the login endpoint with the saved header. On 200 it closes the login popup, marks the
     * login in ElectionPrefs so later taps skip the popup, and fetches the documents.
     */
    private fun digilockerLogin() {
        showProgressDialog()
        val call: Call<Any?> = RetrofitClient.getAuthClient()
            .create(RestClient::class.java).getDigilokerLogin(
                ElectionPrefs.getDigilockerAuthHeader(this)
            )
        call.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: retrofit2.Response<Any?>) {
                if (response.code() == 200) {
                    digilockerLoginPopup!!.dismiss()
                    hideProgressDialog()
                    ElectionPrefs.setDigilockerLoggedIn(this@TransferShiftingActivity, true)
                    fetchIssuedDocuments()
                } else {
                    hideProgressDialog()
                    Toast.makeText(
                        context(),
                        R.string.server_error_please_try_after_some_time,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                hideProgressDialog()
            }
        })
    }

    /**
     * Fetches the user's issued documents with the saved header. On 200 the items are appended and
     * the list popup opens. Any other status reopens the login popup, so an expired login leads
     * back to sign-in.
     */
    private fun fetchIssuedDocuments() {
        showProgressDialog()
        val call: Call<DocumentIssueList?> =
            RetrofitClient.getAuthClient().create(
                RestClient::class.java
            ).getDigilokerFecthDoc(
                ElectionPrefs.getDigilockerAuthHeader(this)
            )
        call.enqueue(object : Callback<DocumentIssueList?> {
            override fun onResponse(
                call: Call<DocumentIssueList?>,
                response: retrofit2.Response<DocumentIssueList?>
            ) {
                if (response.code() == 200) {
                    hideProgressDialog()
                    // Items are appended, not replaced, onto the list the adapter will use.
                    issuedDocuments.addAll(response.body()!!.items)
                    showIssueListPopup()
                } else {
                    hideProgressDialog()
                    showDigilockerLoginPopup()
                }
            }

            override fun onFailure(call: Call<DocumentIssueList?>, t: Throwable) {
                hideProgressDialog()
            }
        })
    }

    /**
     * A new LinearLayoutManager is created on each call, even when the grid branch is taken.
     */
    private fun setupRecyclerLayout() {
        issueLayoutManager = LinearLayoutManager(context())

        if (gridColumns <= 1) {
            issueRecyclerView.setLayoutManager(issueLayoutManager)
        } else {
            issueRecyclerView.setLayoutManager(
                GridLayoutManager(
                    context(),
                    gridColumns
                )
            )
        }
    }

    /**
     * A picked document is downloaded by its uri.
     */
    override fun onDocumentSelected(issue: DocIssueList) {
        downloadDigilockerDocument(issue.uri)
    }

    /**
     * Downloads the document's content with the saved token. The age proof takes it when the age
     * page's DigiLocker button is checked and digilockerAgeProof is set; otherwise the address
     * proof takes it under the same two conditions. Each case clears its flag, closes the list and
     * shows a generated name: "/cropped", a 6-digit suffix, a dot and the extension. If neither
     * case matches, the content is dropped and the list stays open.
     */
    private fun downloadDigilockerDocument(uri: String) {
        val params = HashMap<String, String>()
        params.put("uri", "" + uri)
        params.put("token", "" + ElectionPrefs.getDigilockerToken(this))
        showProgressDialog()
        val call: Call<DigilockerDocResponse?> =
            RetrofitClient.getDigilockerClient().create(
                RestClient::class.java
            ).getDigilokerEncodedDoc(
                "4AAQSkZJRgABAQAAAQABAAD2wBDAAEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBPmDG9y8aiU3Hv2Fkx8AHEQcSw3G2DyZW1FelRLieg3RlNYhrQswWGRBsodFHE58CMLOtgac98utQI8SU7HZhV4YgJHhwOK23tYEwHk92HAbjLkiaswbXSt5ktNB858o2RDbYpqDxV4f2SE0N2bYLcOxGMS3zux6Lsio1tjmin9EoymydOmjjirFJD6Eabc",
                params
            )
        call.enqueue(object : ApiCallback<DigilockerDocResponse?>(call, context()) {
            override fun onResponse(
                call: Call<DigilockerDocResponse?>,
                response: retrofit2.Response<DigilockerDocResponse?>
            ) {
                // The progress dialog is hidden before the body is checked, so a null body only
                // adds the server-issue toast.
                hideProgressDialog()
                if (response.body() != null) {
                    if (ageScreen.radioButtonDigiloker.isChecked() && digilockerAgeProof) {
                        ageScreen.ageProofData = response.body()!!.encodedContent
                        issueListPopup!!.dismiss()
                        digilockerAgeProof = false
                        // This relies on the ageViewDigi tap having set pendingAgeProofView before
                        // the fetch.
                        ageScreen.pendingAgeProofView!!.setVisibility(View.VISIBLE)
                        ageScreen.pendingAgeProofView!!
                            .setText("/cropped" + generateRandomSuffix() + "." + response.body()!!.fileExtension)
                    } else if (addressScreen.radioButtonDigiloker.isChecked() && digilockerAddressProof) {
                        digilockerAddressProof = false
                        addressScreen.proofImageData = response.body()!!.encodedContent
                        issueListPopup!!.dismiss()
                        addressScreen.pendingProofView!!
                            .setVisibility(View.VISIBLE)
                        addressScreen.pendingProofView!!
                            .setText("/cropped" + generateRandomSuffix() + "." + response.body()!!.fileExtension)
                    }
                } else {
                    showToastMessage("Server Issue! please try again")
                }
            }
        })
    }

    private fun onIssueListCloseClicked(view: View) {
        issueListPopup!!.dismiss()
    }

    /**
     * Builds the Form 6 payload from every page into formJson, wraps it with formType "form6", and
     * posts it with the stored authentication token. On success, the response is tagged and saved
     * through formDao, a thank-you dialog shows the reference number, and an analytics event is
     * logged.
     */
    private fun submitForm() {
        showProgressDialog()

        val formRequestMap: HashMap<String?, Any?> =
            HashMap<String?, Any?>()
        val formJson = JSONObject()

        try {
            // Gender codes are M for male, F for female and T for other. If none is checked, the
            // value is an empty string.
            var genderName: String? = ""
            if (photoScreen.radioButtonMale.isChecked()) {
                genderName = "M"
            } else if (photoScreen.radioButtonFemale.isChecked()) {
                genderName = "F"
            } else if (photoScreen.radioButtonOther.isChecked()) {
                genderName = "T"
            }

            // Mother gives M and father gives F. Husband (H) and other (O) are checked afterwards
            // and override those when checked.
            var relationType: String? = ""
            if (relativeScreen.radioCitizenMother.isChecked()) {
                relationType = "M"
            } else if (relativeScreen.radioCitizenFather.isChecked()) {
                relationType = "F"
            }
            if (relativeScreen.radioCitizenHusband.isChecked()) {
                relationType = "H"
            }
            if (relativeScreen.radioCitizeOther.isChecked()) {
                relationType = "O"
            }

            var typeOfDisability = ""

            if (photoScreen.radioCitizenLoco.isChecked()) {
                typeOfDisability += photoScreen.radioCitizenLoco.getText().toString() + "\n"
            }
            if (photoScreen.radioCitizenVis.isChecked()) {
                typeOfDisability += photoScreen.radioCitizenVis.getText().toString() + "\n"
            }
            if (photoScreen.radioCitizenVisOther.isChecked()) {
                typeOfDisability += "" + photoScreen.radioCitizenVisOther.getText()
            }
            if (photoScreen.radioCitizenDeaf.isChecked()) {
                typeOfDisability += "" + photoScreen.radioCitizenDeaf.getText()
            }

            // AC_NO is the selected TAc's code. With no selection, it falls back to 1 when the
            // state code is U01 and to 0 otherwise.
            if ((addressScreen.spinnerAssembly.getSelectedItem() != null) && (((addressScreen.spinnerAssembly.getSelectedItem() as TAc).ac_code) != null)) {
                formJson.put("AC_NO", (addressScreen.spinnerAssembly.getSelectedItem() as TAc).ac_code)
            } else {
                if ((addressScreen.spinnerState.getSelectedItem() != null) && (addressScreen.spinnerState.getSelectedItem() as TState).state_code
                        .equals("U01", ignoreCase = true)
                ) {
                    formJson.put("AC_NO", 1)
                } else {
                    formJson.put("AC_NO", 0)
                }
            }

            // The relative EPIC is optional, and a blank entry sends an empty string.
            if (!relativeScreen.edtRelativeEpic.getText().toString().trim().equals(
                    "",
                    ignoreCase = true
                )
            ) {
                formJson.put(
                    "Family_EPIC_NO",
                    "" + relativeScreen.edtRelativeEpic.getText().toString()
                        .trim()
                )
            } else {
                formJson.put("Family_EPIC_NO", "")
            }

            // The age detail keys are sent empty; applicant_age below carries the computed age.
            formJson.put("AGEON", "")
            formJson.put("AGE_MONTHS", "")
            formJson.put("AGE_YEARS", "")
            formJson.put(
                "APPLICANT_DATE",
                "" + AppUtils.getCurrentDate().trim()
            )
            formJson.put(
                "APPLICANT_PLACE",
                ("" + declarationScreen.edtMyPlace.getText().toString())
            )
            formJson.put("AgeDay", 0)
            formJson.put(
                "BIRTH_DISTRICT_NO",
                (addressScreen.spinnerDistrict.getSelectedItem() as TDistrict).dist_code
            )
            formJson.put(
                "BIRTH_STATE_CODE",
                "" + (addressScreen.spinnerState.getSelectedItem() as TState).state_code
            )
            formJson.put(
                "BIRTH_VILLAGE",
                "" + addressScreen.edtTownVillage.getText().toString().trim()
            )
            // The district code is sent as a number here, so "07" becomes 7, while
            // BIRTH_DISTRICT_NO above keeps the stored code. A non-numeric code throws
            // NumberFormatException, which the JSONException catch does not handle.
            formJson.put(
                "CURR_DISTRICT_NO",
                (addressScreen.spinnerDistrict.getSelectedItem() as TDistrict).dist_code!!.toInt()
            )
            formJson.put("CURR_HOUSE_NO", "" + addressScreen.edtHouseNo.getText().toString())
            formJson.put(
                "CURR_HOUSE_NO_V1",
                "" + addressScreen.edtHouseNoInRegional.getText().toString()
            )
            formJson.put("CURR_PIN_CODE", "" + addressScreen.edtPincode.getText().toString())
            formJson.put(
                "CURR_POST_OFFICE",
                "" + addressScreen.edtPostOffice.getText().toString()
            )
            formJson.put(
                "CURR_POST_OFFICE_V1",
                "" + addressScreen.edtPostOfficeInRegional.getText()
                    .toString()
            )
            formJson.put(
                "CURR_STATE_CODE",
                "" + (addressScreen.spinnerState.getSelectedItem() as TState).state_code
            )
            formJson.put(
                "CURR_STREET_AREA",
                "" + addressScreen.edtStreetAreaLocality.getText().toString()
            )
            formJson.put(
                "CURR_STREET_AREA_V1",
                ""
                        + addressScreen.edtStreetAreaLocalityInRegional.getText().toString()
            )
            formJson.put("CURR_VILLAGE", "" + addressScreen.edtTownVillage.getText().toString())
            formJson.put(
                "CURR_VILLAGE_V1",
                "" + addressScreen.edtTownVillageInRegional.getText().toString()
            )
            // DOB is sent in the dd/MM/yyyy form that updateDateFields writes.
            formJson.put("DOB", "" + ageScreen.edtDOB.getText().toString())

            // In Kotlin, "" + null gives the text null, so these keys depend on validation having
            // filled each base64 field.
            formJson.put("APPLICANT_PHOTO_string", "" + photoScreen.photoData)
            formJson.put("DOBProof_string", "" + ageScreen.ageProofData)
            formJson.put("ResidenceProof_string", "" + addressScreen.proofImageData)


            // The proof type is the first character of the raw resource entry at the selected
            // position. The displayed label had that prefix stripped, but the positions match, so
            // "X-Label" sends "X". A longer code before '-' would send only its first character.
            formJson.put(
                "DOBProof_type",
                "" + ageDocumentLabels.get(ageScreen.spinnerAgeDocument.getSelectedItemPosition())
                    .get(0)
            )
            formJson.put(
                "ResidenceProof_type",
                ("" + addressDocumentLabels.get(addressScreen.spinnerAddressDocument.getSelectedItemPosition())
                    .get(0))
            )
            formJson.put("EMAIL_ID", "" + photoScreen.edtEmailId.getText().toString())
            // Dots are removed before trimming, so "A. B." becomes "A B".
            formJson.put(
                "FMNAME_EN",
                "" + photoScreen.edtNameOfApplicant.getText().toString()
                    .replace(".", "").trim()
            )
            formJson.put(
                "FMNAME_V1", "" + photoScreen.edtNameOfApplicantInRegional.getText()
                    .toString().replace(".", "").trim()
            )
            formJson.put("GENDER", genderName)
            formJson.put(
                "IS_LOCOMOTOR_DISABLED",
                photoScreen.radioCitizenLoco.isChecked()
            )
            formJson.put(
                "IS_SPEECH_HEARING_DISABLED",
                photoScreen.radioCitizenDeaf.isChecked()
            )
            formJson.put(
                "IS_VISUALLY_IMPAIRED",
                photoScreen.radioCitizenVis.isChecked()
            )
            formJson.put("LASTNAME_EN", "")
            formJson.put("LASTNAME_V1", "")
            formJson.put(
                "MOBILE_NO",
                "" + photoScreen.edtMobileNumber.getText().toString()
            )
            formJson.put("OTHER_DISABLITY", "")
            // The PERM_ keys repeat the current-address values from the same page.
            formJson.put(
                "PERM_DISTRICT_NO",
                (addressScreen.spinnerDistrict.getSelectedItem() as TDistrict).dist_code!!.toInt()
            )
            formJson.put("PERM_HOUSE_NO", "" + addressScreen.edtHouseNo.getText().toString())
            formJson.put(
                "PERM_HOUSE_NO_V1",
                "" + addressScreen.edtHouseNoInRegional.getText().toString()
            )
            formJson.put("PERM_PIN_CODE", "" + addressScreen.edtPincode.getText().toString())
            formJson.put(
                "PERM_POST_OFFICE",
                "" + addressScreen.edtPostOffice.getText().toString()
            )
            formJson.put(
                "PERM_POST_OFFICE_V1",
                "" + addressScreen.edtPostOfficeInRegional.getText()
                    .toString()
            )
            formJson.put(
                "PERM_STATE_CODE",
                "" + (addressScreen.spinnerState.getSelectedItem() as TState).state_code
            )
            formJson.put(
                "PERM_STREET_AREA",
                "" + addressScreen.edtStreetAreaLocality.getText().toString()
            )
            formJson.put(
                "PERM_STREET_AREA_V1",
                ""
                        + addressScreen.edtStreetAreaLocalityInRegional.getText().toString()
            )
            formJson.put("PERM_VILLAGE", "" + addressScreen.edtTownVillage.getText().toString())
            formJson.put(
                "PERM_VILLAGE_V1",
                "" + addressScreen.edtTownVillageInRegional.getText().toString()
            )


            // The PREV_ keys come from the search record and the previous-address page. epicNo is
            // dereferenced with !!, so a record without one throws here.
            if (voterDocs!!.get(0).acNo != null) {
                formJson.put("PREV_AC_NO", "" + voterDocs!!.get(0).acNo)
            }
            formJson.put("PREV_DISTRICT_NO", "" + voterDocs!!.get(0).districtCode)
            formJson.put("PREV_EPIC_EXISTS", true)
            formJson.put("PREV_EPIC_NO", "" + voterDocs!!.get(0).epicNo!!.trim())
            formJson.put(
                "PREV_HOUSE_NO",
                "" + previousAddressScreen.edtHouseNoPrev.getText().toString()
                    .trim()
            )
            formJson.put(
                "PREV_PIN_CODE",
                "" + previousAddressScreen.edtPincodePrev.getText().toString()
                    .trim()
            )
            // PREV_POST_OFFICE is fixed to NA. The previous post office the user entered appears
            // only in the preview.
            formJson.put("PREV_POST_OFFICE", "NA")
            formJson.put("PREV_STATE_CODE", "" + voterDocs!!.get(0).stCode)
            formJson.put(
                "PREV_STREET_AREA",
                "" + previousAddressScreen.edtStreetAreaLocalityPrev.getText()
                    .toString().trim()
            )
            // Commas are stripped from the previous town before it is sent.
            formJson.put(
                "PREV_VILLAGE",
                ("" + previousAddressScreen.edtTownVillagePrev.getText().toString().trim()
                    .replace(",", "").trim())
            )
            // isNewVoter is sent as false and PREV_EPIC_EXISTS as true for every submission from
            // this screen.
            formJson.put("isNewVoter", false)
            formJson.put(
                "RESIDENT_SINCE",
                "" + declarationScreen.edtResidingAtTheAddress.getText().toString()
            )
            formJson.put(
                "RLN_FMNAME_EN", "" + relativeScreen.edtNameOfRelativeOfApplicant.getText()
                    .toString()
            )
            formJson.put(
                "RLN_FMNAME_V1",
                ""
                        + relativeScreen.edtNameOfRelativeOfApplicantInRegional.getText()
                    .toString()
            )
            formJson.put("RLN_LASTNAME_EN", "")
            formJson.put("RLN_LASTNAME_V1", "")
            // "" + relationType gives an empty string when no relation button is checked.
            formJson.put("RLN_TYPE", "" + relationType)
            formJson.put(
                "ST_CODE",
                "" + (addressScreen.spinnerState.getSelectedItem() as TState).state_code
            )
            // form_type inside the JSON uses "Form6", while the outer formType uses "form6".
            formJson.put("form_type", "Form6")
            formJson.put("applicant_age", "" + applicantAge)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // formJson is wrapped even if a JSONException stopped filling it partway, so keys added
        // before the failure are still sent.
        formRequestMap.put("formJson", formJson)
        formRequestMap.put("formType", "form6")
        val json: String = Gson().toJson(formRequestMap)
        System.out.println(json)
        try {
            val voterRegClient =
                RetrofitClient.getVoterClient().create(
                    RestClient::class.java
                )
            // The token saved under AUTHENTICATION_TOKEN is sent with the request.
            val token: String? = PrefsHelper.getString(
                context(), "AUTHENTICATION_TOKEN"
            )
            val call = voterRegClient.submitNewVoterRegistationWithToken(
                "application/json",
                getEepicHashNew(),
                token,
                "application/x-www-form-urlencoded",
                "",
                formRequestMap
            )
            call!!.enqueue(object : ApiCallback<ApplicationStatusResult?>(call, context()) {
                override fun onResponse(
                    call: Call<ApplicationStatusResult?>,
                    response: retrofit2.Response<ApplicationStatusResult?>
                ) {
                    hideProgressDialog()
                    // A body with isSuccess false shows its message. A missing body means an error
                    // status; its errorBody is parsed for errorMessage, and a parse failure is
                    // only printed.
                    if (response.body() != null) {
                        if (response.body()!!.isSuccess) {
                            // formType and submissionDate are set on the response before it is
                            // saved, so the stored record carries them.
                            response.body()!!.formType = "Form6"
                            response.body()!!.submissionDate = "" + AppUtils.getCurrentDate()
                            formDao?.saveFormResponseIntoDB(response.body())
                            val message = String.format(
                                getResources().getString(R.string.complaint_status_success_message),
                                AppUtils.getCurrentDate(),
                                response.body()!!.referenceNumber
                            )

                            val d = getResources().getDrawable(R.drawable.success_icon)
                            AppUtils.showComplaintResultDialog(context(), true, d, getResources().getString(R.string.thank_you), message, getString(R.string.ok_opt))

                            // Analytics
                            if (analytics != null) {
                                val params = Bundle()
                                // Both cases log the same form_6 event. Only ITEM_NAME
                                // distinguishes a shifting application from a new one.
                                if (!isShifting) {
                                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "FORM6")
                                    params.putString(
                                        FirebaseAnalytics.Param.ITEM_NAME,
                                        "Form6"
                                    )
                                    analytics!!.logEvent("form_6", params)
                                } else {
                                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "FORM6")
                                    params.putString(
                                        FirebaseAnalytics.Param.ITEM_NAME,
                                        "Form6-Shifting"
                                    )
                                    analytics!!.logEvent("form_6", params)
                                }
                            }
                        } else {
                            showToast("" + response.body()!!.message)
                        }
                    } else {
                        try {
                            val errorBody = response.errorBody()!!.string()
                            val errorObject = JSONObject(errorBody)
                            val errorMessage = errorObject.getString("errorMessage")
                            showToastMessage(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * With seven pages in the flipper, currentScreen is 1 after onCreate and reaches 7 after six
     * successful Next taps, which switches the label to done.
     */
    private fun incrementScreen() {
        currentScreen++

        if (viewFlipper.getChildCount() == currentScreen) {
            tvNext.setText(getResources().getString(R.string.done))
        }
    }

    /**
     * Called before showPrevious, so displayedChild is still the page being left, and only indexes
     * 1 to 7 decrement. Leaving the last page with currentScreen 7 gives 6, which is below the
     * child count, so the label returns to Next.
     */
    private fun decrementScreen() {
        if ((viewFlipper.getDisplayedChild() >= 1) && (viewFlipper.getDisplayedChild() <= 7)) {
            currentScreen--
        }

        if (currentScreen < viewFlipper.getChildCount()) {
            tvNext.setText(getResources().getString(R.string.next))
        }
    }

    /**
     * Writes the picked date as dd/MM/yyyy with zero padding, so the 5th of March shows as 05/03
     * followed by the year. For the DOB it also computes applicantAge as full years from the birth
     * date to today's month and day in electionYear. A birth on 10 June of N−21 with a reference
     * of 1 March of N gives 20.
     */
    private fun updateDateFields() {
        if (pendingDateField == R.id.edtDOB) {
            ageScreen.edtDOB.setText(
                "" + (String.format(
                    "%02d",
                    calendar[Calendar.DAY_OF_MONTH]
                )) + "/"
                        + (String.format(
                    "%02d",
                    calendar[Calendar.MONTH] + 1
                )) + "/"
                        + (String.format(
                    "%02d",
                    calendar[Calendar.YEAR]
                ))
            )

            val birthDate = DateTime(calendar.getTime())

            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, electionYear)
            val todayDate = DateTime(cal.getTime())

            val years = Years.yearsBetween(birthDate, todayDate)
            applicantAge = years.years

            // The age declaration link appears only for a computed age of 21 or more on a
            // non-shifting application.
            if (applicantAge >= 21 && !isShifting) {
                ageScreen.tvAgeDeclarationDocument.visibility = View.VISIBLE
            } else {
                ageScreen.tvAgeDeclarationDocument.visibility = View.GONE
            }
        } else if (pendingDateField == R.id.edtResidingAtTheAddress) {
            declarationScreen.edtResidingAtTheAddress.setText(
                "" + (String.format(
                    "%02d",
                    calendar[Calendar.DAY_OF_MONTH]
                )) + "/"
                        + (String.format(
                    "%02d",
                    calendar[Calendar.MONTH] + 1
                )) + "/"
                        + (String.format(
                    "%02d",
                    calendar[Calendar.YEAR]
                ))
            )
        }
    }


    /**
     * Copies each countdown tick into the preview's timer label.
     */
    override fun onTimerTick(time: String?) {
        if (timerView != null) {
            timerView!!.setText("" + time)
        }
    }

    /**
     * When the countdown ends, the preview closes and the handler queue is emptied.
     */
    override fun onTimerFinish() {
        if (previewPopup != null) previewPopup!!.dismiss()
        this.clearAll()
    }

    /**
     * Passing null removes every pending callback and message on this handler.
     */
    override fun clearAll() {
        if (handler != null) handler!!.removeCallbacksAndMessages(null)
    }

    /**
     * On any page after the first, this steps back one page and restores the Next label. On the
     * first page it asks for confirmation before leaving.
     */
    override fun onBackPressed() {
        if (viewFlipper.getDisplayedChild() > 0) {
            this.decrementScreen()
            viewFlipper.showPrevious()
        } else {
            AppUtils.showGoBackDialog(context(), getString(R.string.are_sure_to_go_back))
        }
    }


    /**
     * Starts DownloadService with the fixed English age declaration PDF's URL and file name as
     * extras.
     */
    private fun downloadAgeDeclarationForm() {
        val intent: Intent
        val fileName = "Age_Declaration_Form_english.pdf"
        val fileUrl = "https://old.dravevik.gov.in/img/" + fileName
        intent = Intent(context(), DownloadService::class.java)
        intent.putExtra("downloadUrl", fileUrl)
        intent.putExtra("fileName", fileName)
        startService(intent)
    }

    /**
     * Releases the ButterKnife bindings and empties the handler queue when the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        this.clearAll()
    }

    /**
     * The location lists live here, so every instance shares them and they survive the activity
     * being recreated. Each loader clears its list before refilling it.
     */
    companion object {
        private val stateList: MutableList<TState> = ArrayList()
        private val districtList: MutableList<TDistrict> = ArrayList()
        private val assemblyList: MutableList<TAc> = ArrayList()

        /**
         * Bundle key that onCreate reads for the shifting flag.
         */
        @JvmField
        var SHIFTING_EXTRA_KEY: String = "is_shifting"

        /**
         * nextInt(999999) returns 0 to 999998, padded to six digits, so 4217 gives "004217". The
         * result forms part of the displayed name of a DigiLocker download.
         */
        @JvmStatic
        fun generateRandomSuffix(): String {
            val random = Random()
            val randomNum = random.nextInt(999999)
            val suffix = String.format("%06d", randomNum)
            return suffix
        }
    }
}
