/*
 * Runs a five-screen form wizard in one ViewFlipper: read-only electoral details from the first
 * search result, a bilingual address, a photograph, an address proof and a declaration, then a
 * preview popup and a JSON submission. The Next button calls the current screen holder's
 * validate() and advances. currentStep is kept one ahead of displayedChild, so the button label
 * turns to done on the last screen, where the button then opens the preview. Picked images are
 * routed by isPhotoPick and the holders' file labels into Base64 strings on the holders, which
 * submitForm reads. Address proof can also come from Digilocker through chained popups and calls:
 * mobile number, device code, OTP, token, login, document list, download.
 */
package com.dravevik.citizen.features.voter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.Unbinder

import com.dravevik.citizen.features.home.mcc.CountdownListener
import androidx.activity.result.contract.ActivityResultContracts
import app.core.ApiCallback
import app.common.ElectionPrefs
import app.common.AppUtils
import com.dravevik.citizen.utility.ImageUtils
import app.core.PrefsHelper
import app.imagecache.ImageCache
import app.api.RetrofitClients
import com.dravevik.citizen.DataRepository.ServerPakage.TransliterationHelper
import app.listener.DocumentSelectListener

import com.dravevik.citizen.BaseActivity
import com.dravevik.citizen.R
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DeviceCodeResponse
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DeviceTokenResponse
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DigilockerDocResponse
import com.dravevik.citizen.DataRepository.Model.Digilikermodel.DocumentIssueList
import com.dravevik.citizen.DataRepository.RestClient
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList
import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.ApplicationStatusResult
import com.dravevik.citizen.DataRepository.dataaccess.FormResponseDAO
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchResultsActivity
import com.dravevik.citizen.features.voter.adapter.DocumentDetailRecyclerViewAdapter
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Random

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoterPortalFormEightNew : BaseActivity(), CountdownListener, DocumentSelectListener {
    /**
     * Preview popup built by showPreviewDialog; dismissed by its Done and close buttons and by
     * onTimerFinish.
     */
    private var previewPopup: android.widget.PopupWindow? = null
    /**
     * Digilocker login popup; digilockerLogin dismisses it after a successful login.
     */
    private var loginPopup: android.widget.PopupWindow? = null
    /**
     * Popup that lists issued Digilocker documents; downloadDocument dismisses it once a file has
     * been stored.
     */
    private var issuesPopup: android.widget.PopupWindow? = null
    /**
     * Created in onCreate; clearAll drops every pending callback and message on it.
     */
    private var handler: android.os.Handler? = null
    /**
     * Timer label inside the preview popup; it stays null until showPreviewDialog runs, which is
     * why onTimerTick checks it.
     */
    private var timerText: android.widget.TextView? = null
    private var searchResponse: com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response? =
        null
    /**
     * Documents of the search result passed in through the intent; only the first element is read
     * anywhere in this class.
     */
    private var searchDocs: List<com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs>? =
        null
    private var searchParams: HashMap<String, Any>? = null
    private var restClient: RestClient? = null
    private var stateList = ArrayList<StateList>()
    /**
     * State and constituency codes passed to every transliterator. These defaults hold unless the
     * first search document has a non-empty stCode or acNo, which onCreate copies in trimmed.
     */
    private var stateCode = "S02"
    private var acCode = "1"
    /**
     * Issued Digilocker documents. The same list object is handed to the list adapter, so
     * fetchDigilockerDocs fills it before showIssueListing builds the adapter.
     */
    private var docIssueList = ArrayList<DocumentIssueList.DocIssueList>()
    private lateinit var documentAdapter: DocumentDetailRecyclerViewAdapter
    /**
     * Column count for the document list; with the value 1, setupRecyclerLayout uses a
     * LinearLayoutManager.
     */
    private var gridColumns = 1
    lateinit var recyclerView: RecyclerView
    private var layoutManager: LinearLayoutManager? = null
    private var imageUri: Uri? = null
    lateinit var includeScreen1: IncludeLayoutScreen1
    lateinit var includeScreen2: IncludeLayoutScreen2
    lateinit var includeScreen3: IncludeLayoutScreen3
    lateinit var includeScreen4: IncludeLayoutScreen4
    lateinit var includeScreen5: IncludeLayoutScreen5
    /**
     * Counts incrementStep calls minus decrementStep calls. The initial call in onCreate makes it
     * displayedChild + 1, so it equals childCount only on the last screen.
     */
    private var currentStep = 0

    @BindView(R.id.ivBackward)
    lateinit var ivBackward: ImageView
    /**
     * Local store for successful submissions, written in submitForm's response handler.
     */
    private var formResponseDao: FormResponseDAO? = null
    /**
     * Receives a form_8a event after a successful submission.
     */
    private var analytics: FirebaseAnalytics? = null

    private var unbinder: Unbinder? = null
    private var loginButton: Button? = null

    @BindView(R.id.screen1)
    lateinit var screenLayout1: View

    @BindView(R.id.screen2)
    lateinit var screenLayout2: View

    @BindView(R.id.screen3)
    lateinit var screenLayout3: View

    @BindView(R.id.screen4)
    lateinit var screenLayout4: View

    @BindView(R.id.screen5)
    lateinit var screenLayout5: View
    private var verifyButton: Button? = null

    @BindView(R.id.tvNext)
    lateinit var tvNext: TextView

    @BindView(R.id.viewFlipper)
    lateinit var viewFlipper: ViewFlipper
    private var otpLayout: android.widget.RelativeLayout? = null
    private var pinEdit: EditText? = null
    private var phoneEdit: EditText? = null
    /**
     * Raw address_document_array entries with their code prefix; their positions match the
     * spinner's positions.
     */
    var addressDocNames = ArrayList<String>()
    private var selectedIndex = -1
    /**
     * Absolute path of the last picked file, taken from the path of the returned Uri.
     */
    private var filePath = ""
    /**
     * Chooses where a picker result goes: true for the photograph on screen 3, false for the
     * address proof on screen 4. The click that launches the picker sets it.
     */
    var isPhotoPick = true
    /**
     * Set when Digilocker is chosen for the address proof. downloadDocument stores a file only
     * while this flag or isDigiPhotoPending is set, and then clears the flag.
     */
    var isDigiAddressPending = false
    var isDigiPhotoPending = false
    private var digiLoginPending = false
    /**
     * Device code from requestDigilockerMobileCode, sent back with the OTP in
     * requestDigilockerToken.
     */
    private var deviceCode = ""
    /**
     * Holds the full authorization header value: the token type, a space and the access token.
     */
    private var digiUserName = ""
    private var accessToken = ""
    /**
     * Filled from preferences in onCreate and shown read-only on screen 2.
     */
    private var mobileNumber = ""

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPhotoPickResult(result)
        }

    /**
     * Any result other than RESULT_OK is ignored. The label keeps the last path segment together
     * with its slash, so '/data/cache/img_1.jpg' shows as '/img_1.jpg'. A label is updated only if
     * a click has set it, and handleSelectedFile then encodes the image.
     */
    private fun onPhotoPickResult(result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            imageUri = result.data!!.data
            val file = File(imageUri!!.path!!)
            filePath = file.absolutePath
            if (isPhotoPick && includeScreen3.photoFileLabel != null) {
                includeScreen3.photoFileLabel!!.visibility = View.VISIBLE
                includeScreen3.photoFileLabel!!.text =
                    filePath.substring(filePath.lastIndexOf("/"))
            }
            if (!isPhotoPick && includeScreen4.addressFileLabel != null) {
                includeScreen4.addressFileLabel!!.visibility = View.VISIBLE
                includeScreen4.addressFileLabel!!.text =
                    filePath.substring(filePath.lastIndexOf("/"))
            }
            handleSelectedFile(filePath, file)
        }
    }

    /**
     * Opens the picker's source chooser with free-style cropping and a maximum size of 1920 by
     * 1080. The chosen intent goes to imagePickerLauncher, whose callback is onPhotoPickResult.
     */
    fun launchImagePicker() {
        com.github.drjacky.imagepicker.ImagePicker.with(this)
            .crop()
            .cropFreeStyle()
            .maxResultSize(1920, 1080, true)
            .createIntentFromDialog {
                imagePickerLauncher.launch(
                    it
                )
            }
    }

    @OnClick(
        R.id.ivBackward,
        R.id.addressProofView,
        R.id.ageViewDigiAddress,
        R.id.photographProofView,
        R.id.edtStreetAreaLocalityInRegional,
        R.id.edtHouseNoInRegional,
        R.id.edtTownVillageInRegional,
        R.id.edtPostOfficeInRegional,
        R.id.tvNext
    )
    /**
     * Single handler for the bound clicks; the view is dereferenced with !!, so it must not be
     * null. Each picker click sets isPhotoPick and the screen's file label before launching, which
     * tells onPhotoPickResult and handleSelectedFile where the image belongs.
     */
    fun OnClick(view: View?) {
        when (view!!.id) {
            R.id.ivBackward -> {
                onBackPressed()
            }

            R.id.photographProofView -> {
                isPhotoPick = true
                includeScreen3.photoFileLabel = includeScreen3.tvPhotographFilePath
                launchImagePicker()
            }

            R.id.addressProofView -> {
                isPhotoPick = false
                includeScreen4.addressFileLabel = includeScreen4.tvAddressProofFilePath
                launchImagePicker()
            }

            // Without the stored logged-in flag, the login popup starts the OTP flow. With the
            // flag set, the list is emptied and fetched again, so entries are not appended twice.
            R.id.ageViewDigiAddress -> {
                isPhotoPick = false
                isDigiAddressPending = true
                includeScreen4.addressFileLabel = includeScreen4.tvAddressProofFilePath
                if (!ElectionPrefs.isDigilockerLoggedIn(this)) {
                    showDigilockerLogin()
                } else {
                    docIssueList.clear()
                    fetchDigilockerDocs()
                }
            }

            // Tapping a regional box transliterates the trimmed source field into it, using a
            // transliterator built for the current stateCode and acCode. An IOException is only
            // printed.
            R.id.edtHouseNoInRegional -> try {
                TransliterationHelper.transliterate(
                    includeScreen2.edtHouseNo!!.text.toString().trim { it <= ' ' },
                    includeScreen2.edtHouseNoInRegional,
                    TransliterationHelper.createTransliterator(this, stateCode, acCode)
                )
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            R.id.edtStreetAreaLocalityInRegional -> try {
                TransliterationHelper.transliterate(
                    includeScreen2.edtStreetAreaLocality!!.text.toString().trim { it <= ' ' },
                    includeScreen2.edtStreetAreaLocalityInRegional,
                    TransliterationHelper.createTransliterator(this, stateCode, acCode)
                )
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            R.id.edtTownVillageInRegional -> try {
                TransliterationHelper.transliterate(
                    includeScreen2.edtTownVillage!!.text.toString().trim { it <= ' ' },
                    includeScreen2.edtTownVillageInRegional,
                    TransliterationHelper.createTransliterator(this, stateCode, acCode)
                )
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            R.id.edtPostOfficeInRegional -> try {
                TransliterationHelper.transliterate(
                    includeScreen2.edtPostOffice!!.text.toString().trim { it <= ' ' },
                    includeScreen2.edtPostOfficeInRegional,
                    TransliterationHelper.createTransliterator(this, stateCode, acCode)
                )
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            // When the label reads done (case ignored), the button only opens the preview, and
            // only on screen 5, with a network and after its checks pass. The return stops it from
            // also advancing.
            R.id.tvNext -> {
                if (tvNext.text.toString().equals(resources.getString(R.string.done), true)) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        if (viewFlipper.currentView === screenLayout5 && includeScreen5.validate()) {
                            showPreviewDialog()
                        }
                    } else {
                        AppUtils.showNetworkErrorDialog(context())
                    }
                    return
                }
                // Only the branch for the current screen calls validate, because &&
                // short-circuits. A failed check leaves the wizard on that screen with the
                // holder's message shown.
                if (viewFlipper.currentView === screenLayout1 && includeScreen1.validate()) {
                    viewFlipper.showNext()
                    incrementStep()
                } else if (viewFlipper.currentView === screenLayout2 && includeScreen2.validate()) {
                    viewFlipper.showNext()
                    incrementStep()
                    // Leaving screen 2 without a network still advances; the dialog only warns.
                    if (!AppUtils.isNetworkAvailable(context())) {
                        AppUtils.showNetworkErrorDialog(context())
                    }
                } else if (viewFlipper.currentView === screenLayout3 && includeScreen3.validate()) {
                    viewFlipper.showNext()
                    incrementStep()
                } else if (viewFlipper.currentView === screenLayout4 && includeScreen4.validate()) {
                    viewFlipper.showNext()
                    incrementStep()
                }
            }
        }
    }

    @OnFocusChange(
        R.id.edtHouseNo,
        R.id.edtStreetAreaLocality,
        R.id.edtTownVillage,
        R.id.edtPostOffice
    )
    /**
     * Leaving any of the four source fields also transliterates it into its regional box, so the
     * regional text follows edits made after a tap. Gaining focus does nothing.
     */
    fun OnFocusChange(view: View?, hasFocus: Boolean) {
        when (view!!.id) {
            R.id.edtHouseNo -> if (!hasFocus) {
                try {
                    TransliterationHelper.transliterate(
                        includeScreen2.edtHouseNo!!.text.toString().trim { it <= ' ' },
                        includeScreen2.edtHouseNoInRegional,
                        TransliterationHelper.createTransliterator(this, stateCode, acCode)
                    )
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }

            R.id.edtStreetAreaLocality -> if (!hasFocus) {
                try {
                    TransliterationHelper.transliterate(
                        includeScreen2.edtStreetAreaLocality!!.text.toString().trim { it <= ' ' },
                        includeScreen2.edtStreetAreaLocalityInRegional,
                        TransliterationHelper.createTransliterator(this, stateCode, acCode)
                    )
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }

            R.id.edtTownVillage -> if (!hasFocus) {
                try {
                    TransliterationHelper.transliterate(
                        includeScreen2.edtTownVillage!!.text.toString().trim { it <= ' ' },
                        includeScreen2.edtTownVillageInRegional,
                        TransliterationHelper.createTransliterator(this, stateCode, acCode)
                    )
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }

            R.id.edtPostOffice -> if (!hasFocus) {
                try {
                    TransliterationHelper.transliterate(
                        includeScreen2.edtPostOffice!!.text.toString().trim { it <= ' ' },
                        includeScreen2.edtPostOfficeInRegional,
                        TransliterationHelper.createTransliterator(this, stateCode, acCode)
                    )
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Counts one step forward and switches the label to done once currentStep reaches childCount.
     * With five children: onCreate makes it 1 on screen 1, four Next presses make it 5 on screen
     * 5, and the label becomes done.
     */
    private fun incrementStep() {
        if (viewFlipper.displayedChild == 1) {
        } else if (viewFlipper.displayedChild == 2) {
        } else if (viewFlipper.displayedChild == 3) {
        } else if (viewFlipper.displayedChild == 4) {
        } else if (viewFlipper.displayedChild == 5) {
        }
        currentStep++
        if (viewFlipper.childCount == currentStep) {
            tvNext.text = resources.getString(R.string.done)
        }
    }

    /**
     * Counts one step back whenever displayedChild is 1 to 5. onBackPressed calls it before
     * showPrevious, so displayedChild is still the screen being left, which is at least 1. The
     * label then reverts to next because currentStep is below childCount; for example, 5 becomes
     * 4.
     */
    private fun decrementStep() {
        if (viewFlipper.displayedChild == 1) {
            currentStep--
        } else if (viewFlipper.displayedChild == 2) {
            currentStep--
        } else if (viewFlipper.displayedChild == 3) {
            currentStep--
        } else if (viewFlipper.displayedChild == 4) {
            currentStep--
        } else if (viewFlipper.displayedChild == 5) {
            currentStep--
        }
        if (currentStep < viewFlipper.childCount) {
            tvNext.text = resources.getString(R.string.next)
        }
    }

    /**
     * Compresses the picked image and stores it as Base64 on the screen that asked for it. The
     * screen is chosen by isPhotoPick and by which label still matches its own TextView. The preview image is decoded
     * back from that Base64, so it shows the data that will be submitted.
     */
    private fun handleSelectedFile(path: String, file: File) {
        // The identity check passes only right after a photographProofView click, because that
        // click points photoFileLabel at tvPhotographFilePath and a successful store clears it. A
        // later result with no new click is not encoded.
        if (isPhotoPick && includeScreen3.photoFileLabel === includeScreen3.tvPhotographFilePath) {
            try {
                val compressedFile = ImageCache(this@VoterPortalFormEightNew).store(file)
                includeScreen3.photoData = AppUtils.encodeBase64(
                    AppUtils.readFileBytes(
                        compressedFile,
                        includeScreen3.photoFileLabel
                    )
                )
                val byteArray = AppUtils.decodeBase64(includeScreen3.photoData)
                includeScreen3.imageProfilePhotograph!!
                    .setImageBitmap(ImageUtils.decodeSampledBitmap(byteArray, 100, 100))
                includeScreen3.photoFileLabel = null
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        } else if (!isPhotoPick && includeScreen4.addressFileLabel === includeScreen4.tvAddressProofFilePath) {
            try {
                val compressedFile = ImageCache(this@VoterPortalFormEightNew).store(file)
                includeScreen4.addressProofData = AppUtils.encodeBase64(
                    AppUtils.readFileBytes(
                        compressedFile,
                        includeScreen4.addressFileLabel
                    )
                )
                includeScreen4.addressImageVisibility!!.visibility = View.VISIBLE
                val byteArray2 = AppUtils.decodeBase64(includeScreen4.addressProofData)
                includeScreen4.imageAddressPhotograph!!.setImageBitmap(
                    ImageUtils.decodeSampledBitmap(byteArray2, 100, 100)
                )
                includeScreen4.addressFileLabel = null
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        // The picked file is deleted whichever branch ran, including when neither matched or an
        // IOException stopped the encoding. Any encoded data stays on the holder.
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Steps the wizard back one screen, updating currentStep and the label first. On screen 1 it
     * shows a confirmation dialog instead of calling super.
     */
    override fun onBackPressed() {
        if (viewFlipper.displayedChild > 0) {
            decrementStep()
            viewFlipper.showPrevious()
        } else {
            AppUtils.showConfirmDialog(context(), getString(R.string.are_sure_to_go_back))
        }
    }

    /**
     * Order matters. The activity is bound first so that screenLayout1 to screenLayout5 exist.
     * Each holder is then bound to its own layout. Only after that can populateElectoralDetails,
     * setupRadioListeners and the field writes dereference holder views with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.form_eight_one)
        unbinder = ButterKnife.bind(this)
        handler = android.os.Handler()
        analytics = FirebaseAnalytics.getInstance(this)
        formResponseDao = FormResponseDAO(context())
        includeScreen1 = IncludeLayoutScreen1(context())
        includeScreen2 = IncludeLayoutScreen2(context())
        includeScreen3 = IncludeLayoutScreen3(context())
        includeScreen4 = IncludeLayoutScreen4(context())
        includeScreen5 = IncludeLayoutScreen5(context())
        // ButterKnife.bind(target, source) finds the holder's binding class by name and fills its
        // @BindView fields from that screen's view.
        ButterKnife.bind(includeScreen1, screenLayout1)
        ButterKnife.bind(includeScreen2, screenLayout2)
        ButterKnife.bind(includeScreen3, screenLayout3)
        ButterKnife.bind(includeScreen4, screenLayout4)
        ButterKnife.bind(includeScreen5, screenLayout5)
        // Sets currentStep to 1 for screen 1, one ahead of displayedChild.
        incrementStep()
        // Search data is optional. When the bundle is present, the response is read with !!, and a
        // non-empty stCode or acNo of the first document replaces the default transliteration
        // codes.
        val bundle = intent.getBundleExtra(Intent.EXTRA_INTENT)
        if (bundle != null) {
            searchParams = bundle.getSerializable(
                ElectoralSearchResultsActivity.paramSearchParams
            ) as HashMap<String, Any>?
            searchResponse =
                bundle.getSerializable(ElectoralSearchResultsActivity.paramSearchResponse)
                        as com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response?
            searchDocs = searchResponse!!.docs
            if (searchDocs != null) {
                if (searchDocs!![0].stCode != null && !searchDocs!![0].stCode
                        .equals("")
                ) {
                    stateCode = searchDocs!![0].stCode.trim { it <= ' ' }
                }
                if (searchDocs!![0].acNo != null && !searchDocs!![0].acNo.equals("")) {
                    acCode = searchDocs!![0].acNo.trim { it <= ' ' }
                }
            }
        }
        // A blank stored number leaves mobileNumber empty. The field is disabled either way, so
        // screen 2's ten-character check depends on this stored value.
        if (!PrefsHelper.getString(context(), "ngs_user_mobile_number").trim { it <= ' ' }
                .isEmpty()) {
            mobileNumber = PrefsHelper.getString(context(), "ngs_user_mobile_number")
        }
        includeScreen2.edtMobileNumber!!.setText("" + mobileNumber)
        includeScreen2.edtMobileNumber!!.isEnabled = false
        // The declaration name starts from the first document's fullName, the same value
        // submitForm sends as FMNAME_EN.
        if (searchDocs != null && searchDocs!![0].fullName != null) {
            includeScreen5.edtName!!.setText("" + searchDocs!![0].fullName)
        }
        populateElectoralDetails()
        stateList = ArrayList()
        addressDocNames = ArrayList()
        docIssueList = ArrayList()
        setupRadioListeners()
        restClient = RetrofitClients.defaultRetrofit().create(
            RestClient::class.java
        )
        // The label is the date_text prefix plus today's date. submitForm takes APPLICANT_DATE
        // from AppUtils.getCurrentDate again, not from this label.
        includeScreen5.edtDate!!.text =
            getString(R.string.date_text) + AppUtils.getCurrentDate()
        populateAddressDocuments()
    }

    /**
     * Fills the screen 4 spinner with the label parts of address_document_array, in array order. A
     * spinner position is therefore also an index into addressDocNames, which submitForm and
     * IncludeLayoutScreen4.validate rely on.
     */
    private fun populateAddressDocuments() {
        val proofs = ArrayList<String>()
        addressDocNames = ArrayList(
            Arrays.asList(*resources.getStringArray(R.array.address_document_array))
        )
        // Entries are "<type code>-<label>"; only the label is shown
        for (i in addressDocNames.indices) {
            // Keeps the text after the first '-': '5-Sample label' gives 'Sample label'. An entry
            // with no '-' has indexOf -1 and is shown whole.
            val array = addressDocNames[i].substring(
                addressDocNames[i].indexOf('-') + 1,
                addressDocNames[i].length
            )
            proofs.add(array)
        }
        val adapter = ArrayAdapter(this, R.layout.spinner_item, proofs)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        includeScreen4.spinnerAddressDocument!!.setAdapter(adapter)
    }

    /**
     * Keeps the two radio buttons exclusive by hand and swaps the upload view and the Digilocker
     * view. Unchecking the other button fires its listener with isChecked false, which the if
     * ignores, so the listeners do not loop. isDigiAddressPending follows the choice.
     */
    private fun setupRadioListeners() {
        includeScreen4.radioButtonUpload!!.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(
                buttonView: CompoundButton,
                isChecked: Boolean
            ) {
                if (isChecked) {
                    includeScreen4.radioButtonUpload!!.isChecked = true
                    includeScreen4.radioButtonDigiloker!!.isChecked = false
                    includeScreen4.ageViewDigiAddress!!.visibility = View.GONE
                    includeScreen4.addressProofView!!.visibility = View.VISIBLE
                    isDigiAddressPending = false
                }
            }
        })
        includeScreen4.radioButtonDigiloker!!.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(
                buttonView: CompoundButton,
                isChecked: Boolean
            ) {
                if (isChecked) {
                    includeScreen4.radioButtonUpload!!.isChecked = false
                    includeScreen4.radioButtonDigiloker!!.isChecked = true
                    includeScreen4.ageViewDigiAddress!!.visibility = View.VISIBLE
                    includeScreen4.addressProofView!!.visibility = View.GONE
                    isDigiAddressPending = true
                }
            }
        })
    }

    /**
     * Builds a full-screen focusable popup that mirrors the entered data before submission.
     * Without a network it shows a toast and dismisses at once, though the views below are still
     * filled. The timer label is kept in timerText for onTimerTick. Done leads to onPreviewDone
     * and the close icon to onPreviewClose.
     */
    private fun showPreviewDialog() {
        val inflater =
            context().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.form_8a_preview_layout, null)
        previewPopup = android.widget.PopupWindow(context())
        previewPopup!!.contentView = view
        previewPopup!!.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        previewPopup!!.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        previewPopup!!.isFocusable = true
        previewPopup!!.setBackgroundDrawable(
            android.graphics.drawable.ColorDrawable(
                resources.getColor(R.color.transparent_white)
            )
        )
        previewPopup!!.showAtLocation(view, android.view.Gravity.CENTER, 0, 0)
        val llContentMain = view.findViewById<LinearLayout>(R.id.llContentMain)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val tvHeader = view.findViewById<TextView>(R.id.tvTitle)
        timerText = view.findViewById(R.id.tvTimer)
        tvHeader.text = getString(R.string.form_8a) + " " + getString(R.string.preview)
        val tvState = view.findViewById<TextView>(R.id.tvState)
        val tvDistrict = view.findViewById<TextView>(R.id.tvDistrict)
        val tvAssemblyConstituency = view.findViewById<TextView>(R.id.tvACName)
        val tvFirstName = view.findViewById<TextView>(R.id.tvNameOfApplicant)
        val tvSurname = view.findViewById<TextView>(R.id.tvSurnameOfApplicant)
        val tvPartNo = view.findViewById<TextView>(R.id.tvPartNoElectoralRoll)
        val tvSerialNo = view.findViewById<TextView>(R.id.tvSerialNoElectoralRoll)
        val tvEmailId = view.findViewById<TextView>(R.id.tvEmailId)
        val tvMobileNumber = view.findViewById<TextView>(R.id.tvMobileNumber)
        val tvEpicNumber = view.findViewById<TextView>(R.id.tvEpicNo)
        val tvHauseNo = view.findViewById<TextView>(R.id.tvHouseNo)
        val tvHauseNoRegional = view.findViewById<TextView>(R.id.tvHouseNoInRegional)
        val tvStreetRegional = view.findViewById<TextView>(R.id.tvStreetAreaLocalityInRegional)
        val tvStreet = view.findViewById<TextView>(R.id.tvStreetAreaLocality)
        val tvVillage = view.findViewById<TextView>(R.id.tvTownVillage)
        val tvVillageRegional = view.findViewById<TextView>(R.id.tvTownVillageInRegional)
        val tvPostOffice = view.findViewById<TextView>(R.id.tvPostOffice)
        val tvPostOfficeRegional = view.findViewById<TextView>(R.id.tvPostOfficeInRegional)
        val tvPincode = view.findViewById<TextView>(R.id.tvPincode)
        val ivPhotoGraph = view.findViewById<ImageView>(R.id.ivPhotograph)
        val ivAddressProof = view.findViewById<ImageView>(R.id.ivAddressProof)
        val tvAddressProofType = view.findViewById<TextView>(R.id.tvAddressProofType)
        val tvPlace = view.findViewById<TextView>(R.id.tvPlace)
        val tvDate = view.findViewById<TextView>(R.id.tvDate)
        val tvDone = view.findViewById<View>(R.id.tvDone)
        if (!AppUtils.isNetworkAvailable(context())) {
            showToast("" + getString(R.string.check_network))
            previewPopup!!.dismiss()
        }
        // Electoral values come from the first search document, which must exist here. Address
        // values come straight from screen 2. The surname is always blank, matching LASTNAME_EN in
        // submitForm.
        tvState.text = "" + searchDocs!![0].state
        tvDistrict.text = "" + searchDocs!![0].district
        if (searchDocs!![0].acName != null) {
            tvAssemblyConstituency.text = "" + searchDocs!![0].acName
        }
        tvFirstName.text = "" + searchDocs!![0].fullName
        tvSurname.text = ""
        tvPartNo.text = searchDocs!![0].partNo.trim { it <= ' ' }
        tvSerialNo.text = searchDocs!![0].slnoInpart.trim { it <= ' ' }
        tvMobileNumber.text = "" + includeScreen2.edtMobileNumber!!.text.toString().trim { it <= ' ' }
        // A missing or empty epicNo hides the whole EPIC row.
        if (searchDocs!![0].epicNo != null && !searchDocs!![0].epicNo.isEmpty()) {
            tvEpicNumber.text = "" + searchDocs!![0].epicNo
        } else {
            view.findViewById<View>(R.id.llEpicNo).visibility = View.GONE
        }
        tvHauseNo.text = "" + includeScreen2.edtHouseNo!!.text
        tvHauseNoRegional.text = "" + includeScreen2.edtHouseNoInRegional!!.text
        tvStreet.text = "" + includeScreen2.edtStreetAreaLocality!!.text
        tvStreetRegional.text = "" + includeScreen2.edtStreetAreaLocalityInRegional!!.text
        tvVillage.text = "" + includeScreen2.edtTownVillage!!.text
        tvPostOffice.text = "" + includeScreen2.edtPostOffice!!.text
        tvVillageRegional.text = "" + includeScreen2.edtTownVillageInRegional!!.text
        tvPostOfficeRegional.text = "" + includeScreen2.edtPostOfficeInRegional!!.text
        tvPincode.text = "" + includeScreen2.edtPincode!!.text
        // Shows the spinner label, while submitForm sends the code from addressDocNames for the
        // same position.
        tvAddressProofType.text =
            "" + includeScreen4.spinnerAddressDocument!!.getSelectedItem().toString()
        tvPlace.text = "" + includeScreen5.edtMyPlace!!.text.toString()
        tvDate.text = "" + includeScreen5.edtDate!!.text.toString()
        tvDone.setOnClickListener { view -> onPreviewDone(view) }
        ivClose.setOnClickListener { view -> onPreviewClose(view) }
    }

    /**
     * Closes the preview and submits only when a network is available; clearAll runs in both
     * cases.
     */
    private fun onPreviewDone(view: View) {
        previewPopup!!.dismiss()
        if (AppUtils.isNetworkAvailable(context())) {
            submitForm()
        } else {
            showToast("" + getString(R.string.check_network))
        }
        clearAll()
    }

    private fun onPreviewClose(view: View) {
        previewPopup!!.dismiss()
        clearAll()
    }

    // Shows the remaining time in the preview popup
    override fun onTimerTick(time: String?) {
        if (timerText != null) {
            timerText!!.text = "" + time
        }
    }

    // Closes the preview popup once the countdown has run out
    override fun onTimerFinish() {
        if (previewPopup != null) {
            previewPopup!!.dismiss()
        }
        clearAll()
    }

    /**
     * Drops every callback and message queued on handler; the null token matches all of them. It
     * is called when popups close, after the OTP buttons and in onDestroy.
     */
    public override fun clearAll() {
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Holds the read-only electoral details of screen 1. The fields stay null until
     * ButterKnife.bind fills them in onCreate, and validate never blocks the Next button.
     */
    class IncludeLayoutScreen1(private val context: Context) {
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

        @BindView(R.id.ivVerified)
        @JvmField
        var ivVerified: ImageView? = null

        fun validate(): Boolean {
            return true
        }
    }

    /**
     * Holds the screen 2 address fields: four source fields, their regional copies filled by
     * transliteration, the pincode and the read-only mobile number.
     */
    class IncludeLayoutScreen2(private val context: Context) {
        @BindView(R.id.edtHouseNo)
        @JvmField
        var edtHouseNo: EditText? = null

        @BindView(R.id.edtHouseNoInRegional)
        @JvmField
        var edtHouseNoInRegional: EditText? = null

        @BindView(R.id.edtStreetAreaLocality)
        @JvmField
        var edtStreetAreaLocality: EditText? = null

        @BindView(R.id.edtStreetAreaLocalityInRegional)
        @JvmField
        var edtStreetAreaLocalityInRegional: EditText? = null

        @BindView(R.id.edtTownVillage)
        @JvmField
        var edtTownVillage: EditText? = null

        @BindView(R.id.edtTownVillageInRegional)
        @JvmField
        var edtTownVillageInRegional: EditText? = null

        @BindView(R.id.edtPostOffice)
        @JvmField
        var edtPostOffice: EditText? = null

        @BindView(R.id.edtPostOfficeInRegional)
        @JvmField
        var edtPostOfficeInRegional: EditText? = null

        @BindView(R.id.edtPincode)
        @JvmField
        var edtPincode: EditText? = null

        @BindView(R.id.edtMobileNumber)
        @JvmField
        var edtMobileNumber: EditText? = null

        /**
         * Checks in a fixed order and stops at the first failure, showing one message. Empty
         * fields come first, pair by pair; an empty regional box gets a toast rather than a field
         * error because it is filled by tapping. The pincode must then be exactly 6 characters and
         * the mobile number exactly 10, measured untrimmed, so '56001' fails and ' 56001' passes.
         * InputValidator format checks run last. The context must be a BaseActivity for the
         * toasts.
         */
        fun validate(): Boolean {
            if (TextUtils.isEmpty(edtHouseNo!!.text.toString().trim { it <= ' ' })) {
                edtHouseNo!!.error = context.getString(R.string.please_enter_house_no)
                edtHouseNo!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(
                    edtHouseNoInRegional!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (TextUtils.isEmpty(
                    edtStreetAreaLocality!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                edtStreetAreaLocality!!.error =
                    context.getString(R.string.please_enter_locality)
                edtStreetAreaLocality!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(
                    edtStreetAreaLocalityInRegional!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (TextUtils.isEmpty(
                    edtTownVillage!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                edtTownVillage!!.error = context.getString(R.string.please_enter_town_village)
                edtTownVillage!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(
                    edtTownVillageInRegional!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (TextUtils.isEmpty(
                    edtPostOffice!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                edtPostOffice!!.error = context.getString(R.string.please_enter_post_office)
                edtPostOffice!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(
                    edtPostOfficeInRegional!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (TextUtils.isEmpty(
                    edtPincode!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                edtPincode!!.error = context.getString(R.string.please_enter_pincode)
                edtPincode!!.requestFocus()
                return false
            } else if (edtPincode!!.text.toString().length != 6) {
                edtPincode!!.error = context.getString(R.string.please_enter_valid_pincode)
                edtPincode!!.requestFocus()
                return false
            } else if (edtMobileNumber!!.text.toString().length != 10) {
                edtMobileNumber!!.error =
                    "" + context.getString(R.string.please_enter_valid_number)
                edtMobileNumber!!.requestFocus()
                return false
            } else if (!InputValidator.isValidHouseNo(
                    edtHouseNo!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                edtHouseNo!!.error =
                    context.getString(R.string.please_enter_house_no_valid)
                edtHouseNo!!.requestFocus()
                return false
            } else if (!InputValidator.isValidHouseNoRegional(
                    edtHouseNoInRegional!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                edtHouseNoInRegional!!.error =
                    context.getString(R.string.please_click_on_in_regional_box_valid)
                edtHouseNoInRegional!!.requestFocus()
                return false
            } else if (!InputValidator.isValidLocality(
                    edtStreetAreaLocality!!.text.toString().trim { it <= ' ' })
            ) {
                edtStreetAreaLocality!!.error =
                    context.getString(R.string.please_enter_locality_valid)
                edtStreetAreaLocality!!.requestFocus()
                return false
            } else if (!InputValidator.isValidLocalityRegional(
                    edtStreetAreaLocalityInRegional!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                edtStreetAreaLocalityInRegional!!.error =
                    context.getString(R.string.please_click_on_in_regional_box_valid)
                edtStreetAreaLocalityInRegional!!.requestFocus()
                return false
            } else if (!InputValidator.isValidTownVillage(
                    edtTownVillage!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                edtTownVillage!!.error =
                    context.getString(R.string.please_enter_town_village_valid)
                edtTownVillage!!.requestFocus()
                return false
            } else if (!InputValidator.isValidTownVillageRegional(
                    edtTownVillageInRegional!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                edtTownVillageInRegional!!.error =
                    context.getString(R.string.please_click_on_in_regional_box_valid)
                edtTownVillageInRegional!!.requestFocus()
                return false
            } else if (!InputValidator.isValidPostOffice(
                    edtPostOffice!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                edtPostOffice!!.error =
                    context.getString(R.string.please_enter_post_office_valid)
                edtPostOffice!!.requestFocus()
                return false
            } else if (!InputValidator.isValidPostOfficeRegional(
                    edtPostOfficeInRegional!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                edtPostOfficeInRegional!!.error =
                    context.getString(R.string.please_click_on_in_regional_box_valid)
                edtPostOfficeInRegional!!.requestFocus()
                return false
            }
            return true
        }
    }

    /**
     * Holds the screen 3 photograph views and the encoded photo. photoFileLabel is set by the
     * photographProofView click and cleared once handleSelectedFile has stored the image.
     */
    class IncludeLayoutScreen3(private val context: Context) {
        @BindView(R.id.photographProofView)
        @JvmField
        var photographProofView: LinearLayout? = null

        @BindView(R.id.tvPhotographFilePath)
        @JvmField
        var tvPhotographFilePath: TextView? = null

        @BindView(R.id.imageProfilePhotograph)
        @JvmField
        var imageProfilePhotograph: ImageView? = null
        var photoFileLabel: TextView? = null
        /**
         * Base64 of the stored image, sent by submitForm as APPLICANT_PHOTO_string; validate
         * requires it to be non-blank.
         */
        var photoData: String? = null

        fun validate(): Boolean {
            if (photoData == null || photoData!!.trim { it <= ' ' }.isEmpty()) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_your_photo))
                return false
            }
            return true
        }
    }

    /**
     * Holds screen 4: the upload or Digilocker choice, the document-type spinner and the address
     * proof. The proof is filled either by handleSelectedFile from the picker or by
     * downloadDocument from Digilocker.
     */
    class IncludeLayoutScreen4(private val context: Context) {
        @BindView(R.id.radioButtonUpload)
        @JvmField
        var radioButtonUpload: RadioButton? = null

        @BindView(R.id.radioButtonDigiloker)
        @JvmField
        var radioButtonDigiloker: RadioButton? = null

        @BindView(R.id.tvAddressProofFilePath)
        @JvmField
        var tvAddressProofFilePath: TextView? = null

        @BindView(R.id.addressProofView)
        @JvmField
        var addressProofView: LinearLayout? = null

        @BindView(R.id.ageViewDigiAddress)
        @JvmField
        var ageViewDigiAddress: LinearLayout? = null

        @BindView(R.id.spinnerAddressDocument)
        @JvmField
        var spinnerAddressDocument: AppCompatSpinner? = null

        @BindView(R.id.imageAddressPhotograph)
        @JvmField
        var imageAddressPhotograph: ImageView? = null

        @BindView(R.id.addressImageVisibility)
        @JvmField
        var addressImageVisibility: LinearLayout? = null
        var addressFileLabel: TextView? = null
        var addressProofData: String? = null

        /**
         * Spinner position 0 counts as no selection, so a type from index 1 onward and a non-blank
         * addressProofData are both required.
         */
        fun validate(): Boolean {
            if (spinnerAddressDocument!!.selectedItemPosition <= 0) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_addressdoc))
                return false
            } else if (addressProofData == null || addressProofData!!.trim { it <= ' ' }
                    .isEmpty()) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_address_proof))
                return false
            }
            return true
        }
    }

    /**
     * Holds the screen 5 declaration: name, place and a date label that validate does not check.
     */
    class IncludeLayoutScreen5(private val context: Context) {
        @BindView(R.id.edtName)
        @JvmField
        var edtName: EditText? = null

        @BindView(R.id.edtMyPlace)
        @JvmField
        var edtMyPlace: EditText? = null

        @BindView(R.id.edtDate)
        @JvmField
        var edtDate: TextView? = null
        /**
         * Both fields must be non-empty before the format checks run, and only the first failure
         * is reported.
         */
        fun validate(): Boolean {
            if (TextUtils.isEmpty(edtName!!.text.toString().trim { it <= ' ' })) {
                edtName!!.error = context.getString(R.string.please_enter_name)
                edtName!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(
                    edtMyPlace!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                edtMyPlace!!.error = context.getString(R.string.please_enter_my_place)
                edtMyPlace!!.requestFocus()
                return false
            } else if (!InputValidator.isValidName(
                    edtName!!.text.toString().trim { it <= ' ' })
            ) {
                edtName!!.error = "" + context.getString(R.string.please_enter_valid_name)
                edtName!!.requestFocus()
                return false
            } else if (!InputValidator.isValidPlace(
                    edtMyPlace!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                edtMyPlace!!.error = context.getString(R.string.please_enter_my_place_valid)
                edtMyPlace!!.requestFocus()
                return false
            }
            return true
        }
    }

    /**
     * Shows the Digilocker login popup and keeps its views in fields, so the network callbacks can
     * switch it from the phone step to the OTP step. btnVerify sends the number, btnLogin sends
     * the OTP, and the close icon dismisses the popup.
     */
    private fun showDigilockerLogin() {
        val inflater =
            context().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.digiloker_login, null)
        loginPopup = android.widget.PopupWindow(context())
        loginPopup?.contentView = view
        loginPopup?.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        loginPopup?.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        loginPopup?.isFocusable = true
        loginPopup?.setBackgroundDrawable(
            android.graphics.drawable.ColorDrawable(
                resources.getColor(R.color.transparent_white)
            )
        )
        loginPopup?.showAtLocation(view, android.view.Gravity.CENTER, 0, 0)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        loginButton = view.findViewById(R.id.btnLogin)
        verifyButton = view.findViewById(R.id.btnVerify)
        otpLayout = view.findViewById(R.id.otpMat)
        pinEdit = view.findViewById(R.id.etPin)
        phoneEdit = view.findViewById(R.id.etPhone)
        view.findViewById<View>(R.id.btnVerify).setOnClickListener { view ->
            onVerifyMobile(
                view
            )
        }
        view.findViewById<View>(R.id.btnLogin).setOnClickListener { view ->
            onVerifyOtp(
                view
            )
        }
        ivClose.setOnClickListener { view -> onLoginClose(view) }
    }

    /**
     * Shows the issued documents in docIssueList; picking one calls onDocumentSelected, which
     * downloads it. Each call builds a new adapter around the same list object.
     */
    private fun showIssueListing() {
        val inflater =
            context().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.issue_listing_view, null)
        issuesPopup = android.widget.PopupWindow(context())
        issuesPopup?.contentView = view
        issuesPopup?.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        issuesPopup?.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        issuesPopup?.isFocusable = true
        issuesPopup?.setBackgroundDrawable(
            android.graphics.drawable.ColorDrawable(
                resources.getColor(R.color.transparent_white)
            )
        )
        issuesPopup?.showAtLocation(view, android.view.Gravity.CENTER, 0, 0)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        recyclerView = view.findViewById(R.id.recyclerView)
        setupRecyclerLayout()
        documentAdapter =
            DocumentDetailRecyclerViewAdapter(
                context(),
                docIssueList
            ) { item -> onDocumentSelected(item) }
        recyclerView.setAdapter(documentAdapter)
        documentAdapter.notifyDataSetChanged()
        ivClose.setOnClickListener { view -> onIssuesClose(view) }
    }

    /**
     * Accepts ten or more characters; a nine-digit number gets a toast and no request.
     */
    private fun onVerifyMobile(v: View) {
        if (phoneEdit!!.text.length <= 9) {
            Toast.makeText(
                context(),
                getString(R.string.please_enter_valid_number),
                Toast.LENGTH_LONG
            ).show()
        } else if (AppUtils.isNetworkAvailable(context())) {
            requestDigilockerMobileCode()
        } else {
            AppUtils.showNetworkErrorDialog(context())
        }
        clearAll()
    }

    /**
     * An OTP shorter than six characters is refused. Otherwise the token request sends the typed
     * OTP together with deviceCode.
     */
    private fun onVerifyOtp(view: View) {
        if (!pinEdit!!.text.equals("") && pinEdit!!.text.toString().length < 6) {
            Toast.makeText(context(), getString(R.string.valid_otp), Toast.LENGTH_LONG).show()
        } else if (AppUtils.isNetworkAvailable(context())) {
            requestDigilockerToken(deviceCode)
        } else {
            AppUtils.showNetworkErrorDialog(context())
        }
        clearAll()
    }

    private fun onLoginClose(view: View) {
        loginPopup!!.dismiss()
        clearAll()
    }

    private fun onIssuesClose(view: View) {
        issuesPopup!!.dismiss()
    }

    /**
     * First step of the Digilocker flow: sends the mobile number and asks for a device code. On
     * HTTP 200 the code is kept and the popup replaces the verify button with the OTP box and
     * login button. Other status codes show a server error toast, and a transport failure only
     * hides the progress dialog.
     */
    private fun requestDigilockerMobileCode() {
        showProgressDialog()
        val params = HashMap<String, String>()
        params["dl_mobile"] = phoneEdit!!.text.toString()
        params["response_type"] = "device_code"
        params["client_id"] = "YOUR_DIGILOCKER_CLIENT_ID"
        RetrofitClients.digilockerRetrofit()
            .create(RestClient::class.java).getDigilokerMobileCode(params)
            .enqueue(object : Callback<DeviceCodeResponse?> {
                override fun onResponse(
                    call: Call<DeviceCodeResponse?>,
                    response: Response<DeviceCodeResponse?>
                ) {
                    if (response.code() == 200) {
                        hideProgressDialog()
                        deviceCode = response.body()!!.deviceCode
                        verifyButton!!.visibility = View.GONE
                        loginButton!!.visibility = View.VISIBLE
                        otpLayout!!.visibility = View.VISIBLE
                    } else {
                        hideProgressDialog()
                        Toast.makeText(
                            context(), R.string.server_error_please_try_after_some_time,
                            Toast.LENGTH_LONG
                        ).show();
                    }
                }

                override fun onFailure(call: Call<DeviceCodeResponse?>, t: Throwable) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * Exchanges the OTP and deviceCode for a token using the OAuth device-code grant type. On 200
     * it stores the header value 'tokenType accessToken', for example 'Bearer abc', and the bare
     * access token separately, then calls digilockerLogin, which reads that header.
     */
    private fun requestDigilockerToken(otp: String) {
        showProgressDialog()
        val params = HashMap<String, String>()
        params["dl_otp"] = pinEdit!!.text.toString()
        params["grant_type"] = "urn:ietf:params:oauth:grant-type:device_code"
        params["client_id"] = "YOUR_DIGILOCKER_CLIENT_ID"
        params["device_code"] = "" + deviceCode
        RetrofitClients.digilockerRetrofit()
            .create(RestClient::class.java).getDigilokerMobileToken(params)
            .enqueue(object : Callback<DeviceTokenResponse?> {
                override fun onResponse(
                    call: Call<DeviceTokenResponse?>,
                    response: Response<DeviceTokenResponse?>
                ) {
                    if (response.code() == 200) {
                        hideProgressDialog()
                        digiUserName =
                            response.body()!!.tokenType + " " + response.body()!!.accessToken
                        ElectionPrefs.saveDigilockerAuthHeader(this@VoterPortalFormEightNew, digiUserName)
                        accessToken = response.body()!!.accessToken
                        ElectionPrefs.saveDigilockerToken(this@VoterPortalFormEightNew, accessToken)
                        digilockerLogin()
                    } else {
                        hideProgressDialog()
                        Toast.makeText(
                            context(), R.string.server_error_please_try_after_some_time,
                            Toast.LENGTH_LONG
                        ).show();
                    }
                }

                override fun onFailure(call: Call<DeviceTokenResponse?>, t: Throwable) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * Calls the login endpoint with the stored header. On 200 it closes the login popup, saves the
     * logged-in flag that later ageViewDigiAddress clicks check, and fetches the document list.
     */
    private fun digilockerLogin() {
        showProgressDialog()
        RetrofitClients.digilockerRetrofit()
            .create(RestClient::class.java)
            .getDigilokerLogin(ElectionPrefs.getDigilockerAuthHeader(this))
            .enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    if (response.code() == 200) {
                        loginPopup!!.dismiss()
                        hideProgressDialog()
                        ElectionPrefs.setDigilockerLoggedIn(this@VoterPortalFormEightNew, true)
                        fetchDigilockerDocs()
                    } else {
                        hideProgressDialog()
                        Toast.makeText(
                            context(),
                            R.string.server_error_please_try_after_some_time,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    hideProgressDialog()
                }
            })
    }

    /**
     * Fetches issued documents with the stored header and shows the list. Any non-200 reply
     * reopens the login popup, which sends the user back through the OTP flow.
     */
    private fun fetchDigilockerDocs() {
        showProgressDialog()
        RetrofitClients.digilockerRetrofit()
            .create(RestClient::class.java)
            .getDigilokerFecthDoc(
                ElectionPrefs.getDigilockerAuthHeader(this)
            ).enqueue(object : Callback<DocumentIssueList?> {
                override fun onResponse(
                    call: Call<DocumentIssueList?>,
                    response: Response<DocumentIssueList?>
                ) {
                    if (response.code() == 200) {
                        hideProgressDialog()
                        // Appends to the list. The ageViewDigiAddress path empties the list first;
                        // the login path does not.
                        docIssueList.addAll(response.body()!!.items)
                        showIssueListing()
                    } else {
                        hideProgressDialog()
                        showDigilockerLogin()
                    }
                }

                override fun onFailure(call: Call<DocumentIssueList?>, t: Throwable) {
                    hideProgressDialog()
                }
            })
    }

    private fun setupRecyclerLayout() {
        layoutManager = LinearLayoutManager(context())
        if (gridColumns <= 1) {
            recyclerView.setLayoutManager(layoutManager)
        } else {
            recyclerView.setLayoutManager(GridLayoutManager(context(), gridColumns))
        }
    }

    /**
     * Builds the submission JSON from the first search document, the screen holders and the
     * selected proof type. It wraps the JSON with the form type and posts it with the stored
     * authentication token. A JSONException skips the remaining puts, but the request is still
     * sent.
     */
    private fun submitForm() {
        val formObject = JSONObject()
        try {
            formObject.put("formtype", "form8a")
            formObject.put("ST_CODE", "" + searchDocs!![0].stCode)
            // AC_NO falls back when acNo is null: stCode 'U01' in any case gives 1, and any other
            // code gives 0.
            if (searchDocs!![0].acNo != null) {
                formObject.put("AC_NO", searchDocs!![0].acNo)
            } else if (searchDocs!![0].stCode.equals("U01", true)) {
                formObject.put("AC_NO", 1)
            } else {
                formObject.put("AC_NO", 0)
            }
            // Trims the name, removes dots and collapses runs of whitespace: ' A. B  C ' becomes
            // 'A B C'.
            formObject.put(
                "FMNAME_EN",
                searchDocs!![0].fullName.trim { it <= ' ' }.replace(".", "").trim { it <= ' ' }
                    .replace("\\s+".toRegex(), " ")
            )
            formObject.put("LASTNAME_EN", "")
            formObject.put("PART_NO", searchDocs!![0].partNo.trim { it <= ' ' })
            formObject.put("SLNO_INPART", searchDocs!![0].slnoInpart.trim { it <= ' ' })
            formObject.put("EPIC_NO", "" + (searchDocs!![0].epicNo?.trim { it <= ' ' } ?: ""))
            formObject.put(
                "MOBILE_NO",
                "" + includeScreen2.edtMobileNumber!!.text.toString().trim { it <= ' ' })
            formObject.put("EMAIL_ID", "")
            formObject.put(
                "APPLICANT_PLACE",
                "" + includeScreen5.edtMyPlace!!.text.toString().trim { it <= ' ' })
            formObject.put("APPLICANT_DATE", "" + AppUtils.getCurrentDate().trim { it <= ' ' })
            formObject.put(
                "HOUSE_NO",
                "" + includeScreen2.edtHouseNo!!.text.toString().trim { it <= ' ' })
            formObject.put(
                "HOUSE_NO_V1",
                "" + includeScreen2.edtHouseNoInRegional!!.text.toString().trim { it <= ' ' })
            formObject.put(
                "STREET_AREA",
                "" + includeScreen2.edtStreetAreaLocality!!.text.toString().trim { it <= ' ' })
            formObject.put(
                "STREET_AREA_V1",
                ("" + includeScreen2.edtStreetAreaLocalityInRegional!!
                    .text.toString().trim { it <= ' ' })
            )
            formObject.put(
                "VILLAGE",
                "" + includeScreen2.edtTownVillage!!.text.toString().trim { it <= ' ' })
            formObject.put(
                "VILLAGE_V1",
                "" + includeScreen2.edtTownVillageInRegional!!.text.toString().trim { it <= ' ' })
            formObject.put(
                "POST_OFFICE",
                "" + includeScreen2.edtPostOffice!!.text.toString().trim { it <= ' ' })
            formObject.put(
                "POST_OFFICE_V1",
                "" + includeScreen2.edtPostOfficeInRegional!!.text.toString().trim { it <= ' ' })
            formObject.put(
                "PIN_CODE",
                "" + includeScreen2.edtPincode!!.text.toString().trim { it <= ' ' })
            // A NumberFormatException while reading districtCode sends 0 instead of dropping the
            // field.
            try {
                formObject.put("DISTRICT_NO", searchDocs!![0].districtCode)
            } catch (ex: NumberFormatException) {
                formObject.put("DISTRICT_NO", 0)
            }
            formObject.put("STATE_CODE", "" + searchDocs!![0].stCode)
            formObject.put("APPLICANT_PHOTO_string", "" + includeScreen3.photoData)
            formObject.put("ResidenceProof_string", "" + includeScreen4.addressProofData)
            // The document type code is the first character of the array entry
            formObject.put(
                "ResidenceProof_type",
                addressDocNames[includeScreen4.spinnerAddressDocument!!.getSelectedItemPosition()][0].toString()
            )
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        // The form goes as a JSONObject value under formJson, with formType repeated outside it.
        val requestData = HashMap<String, Any>()
        requestData["formJson"] = formObject
        requestData["formType"] = "form8a"
        showProgressDialog()
        try {
            val restClient: RestClient = RetrofitClients.formRetrofit()
                .create(
                    RestClient::class.java
                )
            val authToken = PrefsHelper.getString(
                context(),
                "AUTHENTICATION_TOKEN"
            )
            val postCall = restClient.submitNewVoterRegistationWithToken(
                "application/json",
                getEepicHashNew(),
                authToken,
                "application/x-www-form-urlencoded",
                "",
                requestData
            )
            postCall
                .enqueue(object :
                    ApiCallback<ApplicationStatusResult>(postCall, context()) {
                    override fun onResponse(
                        call: Call<ApplicationStatusResult>,
                        response: Response<ApplicationStatusResult>
                    ) {
                        hideProgressDialog()
                        // With a body: on success the response is saved locally with form type and
                        // date, the reference number is shown and an analytics event is logged;
                        // otherwise the server's message is toasted. A null body is read as an
                        // error reply, and its JSON errorMessage is toasted when it parses.
                        if (response.body() != null) {
                            if (response.body()!!.isSuccess) {
                                response.body()!!.setFormType("Form8a")
                                response.body()!!.setSubmissionDate("" + AppUtils.getCurrentDate())
                                formResponseDao?.saveFormResponseIntoDB(response.body())
                                val messsage = String.format(
                                    resources.getString(R.string.complaint_status_success_message),
                                    AppUtils.getCurrentDate(), response.body()!!.referenceNumber
                                )
                                AppUtils.showComplaintResultDialog(
                                    context(),
                                    true,
                                    resources.getDrawable(R.drawable.success_icon),
                                    resources.getString(R.string.thank_you),
                                    messsage,
                                    getString(R.string.ok_opt)
                                )
                                if (analytics != null) {
                                    val bundle = Bundle()
                                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "FORM8A")
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_NAME, "form8a"
                                    )
                                    analytics!!.logEvent("form_8a", bundle)
                                }
                            } else {
                                showToast("" + response.body()!!.message)
                            }
                        } else {
                            try {
                                val jsonObject =
                                    JSONObject(response.errorBody()!!.string())
                                val strError = jsonObject.getString("errorMessage")
                                showToastMessage(strError)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                })
        } catch (ex: Exception) {
            hideProgressDialog()
            ex.printStackTrace()
        }
    }

    /**
     * Releases the activity's view bindings and clears the handler queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        clearAll()
    }

    /**
     * Copies the first search document into screen 1 when search data exists. Runs of whitespace
     * in names are collapsed, so 'A  B' shows as 'A B'. The applicant name shows fullNameV1 above
     * fullName; the relation name shows rlnFullName above rlnFullNameV1.
     */
    private fun populateElectoralDetails() {
        if (searchDocs != null) {
            includeScreen1.mStateName!!.text = "" + searchDocs!![0].state
            includeScreen1.mDistrictName!!.text = "" + searchDocs!![0].district
            includeScreen1.mAssemblyConstituency!!.text =
                (searchDocs!![0].acNo + " - " + searchDocs!![0].acName)
            includeScreen1.mParliamentaryConstituency!!
                .text = "" + searchDocs!![0].pcName
            includeScreen1.mVoterName!!.text =
                (searchDocs!![0].fullNameV1
                    .replace("\\s+".toRegex(), " ") + "\n" + searchDocs!![0].fullName
                    .replace("\\s+".toRegex(), " "))
            includeScreen1.mGender!!.text = "" + searchDocs!![0].gender
            if (searchDocs!![0].epicNo != null) {
                includeScreen1.mEpicNo!!.text = "" + searchDocs!![0].epicNo
            }
            includeScreen1.mFatherHusbandname!!
                .text =
                (searchDocs!![0].rlnFullName
                    .replace("\\s+".toRegex(), " ") + "\n" + searchDocs!![0].rlnFullNameV1
                    .replace("\\s+".toRegex(), " "))
            includeScreen1.mPartNo!!.text = "" + searchDocs!![0].partNo
            includeScreen1.mPartName!!.text = "" + searchDocs!![0].partName
            includeScreen1.mSerialNo!!.text = "" + searchDocs!![0].slnoInpart
            includeScreen1.mPollingStation!!
                .text = "" + searchDocs!![0].psName
            includeScreen1.mPollingDate!!.setText("No election scheduled currently")
            includeScreen1.mLastUpdatedOn!!.text = "" + searchDocs!![0].lastUpdate
            if (searchDocs!![0].dob != null && !searchDocs!![0].dob.isEmpty()) {
                includeScreen1.mDOB!!.text = "" + searchDocs!![0].dob
            }
            // The search result carries the birth date as dob only (the dateOfBirth of other replies).
            if (searchDocs!![0].dob != null && !searchDocs!![0].dob
                    .equals("")
            ) {
                includeScreen1.mDOB!!.text =
                    "" + searchDocs!![0].dob
            }
            // The map card and its label show only when the polling station latitude is above
            // zero. A null or non-positive value hides them and the documents icon too.
            val latitude = searchDocs!![0].psLatLong0Coordinate
            if (latitude != null && latitude > 0) {
                includeScreen1.cardViewLocateOnMap!!.visibility = View.VISIBLE
                includeScreen1.tvLocateOnMap!!.visibility = View.VISIBLE
            } else {
                includeScreen1.cardViewLocateOnMap!!.visibility = View.GONE
                includeScreen1.tvLocateOnMap!!.visibility = View.GONE
                includeScreen1.mineDocuments!!.visibility = View.GONE
            }
        }
    }

    override fun onDocumentSelected(item: DocumentIssueList.DocIssueList) {
        downloadDocument(item.uri)
    }

    /**
     * Downloads the chosen Digilocker document using its uri and the stored access token. The file
     * becomes addressProofData only if the Digilocker button is checked and a pending flag is set.
     * Either branch writes to screen 4, closes the list popup and shows '/cropped', six random
     * digits and the extension, e.g. '/cropped004217.pdf'. addressFileLabel must already be set,
     * which the ageViewDigiAddress click does. No preview image is drawn on this path.
     */
    private fun downloadDocument(uri: String) {
        val docReq = HashMap<String, String>()
        docReq["uri"] = "" + uri
        docReq["token"] = "" + ElectionPrefs.getDigilockerToken(this)
        showProgressDialog()
        val postCall = RetrofitClients.documentRetrofit()
            .create(RestClient::class.java)
            .getDigilokerEncodedDoc(
                "4AAQSkZJRgABAQAAAQABAAD2wBDAAEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBPmDG9y8aiU3Hv2Fkx8AHEQcSw3G2DyZW1FelRLieg3RlNYhrQswWGRBsodFHE58CMLOtgac98utQI8SU7HZhV4YgJHhwOK23tYEwHk92HAbjLkiaswbXSt5ktNB858o2RDbYpqDxV4f2SE0N2bYLcOxGMS3zux6Lsio1tjmin9EoymydOmjjirFJD6Eabc",
                docReq
            )
        postCall
            .enqueue(object : ApiCallback<DigilockerDocResponse>(postCall, context()) {
                override fun onResponse(
                    call: Call<DigilockerDocResponse>,
                    response: Response<DigilockerDocResponse>
                ) {
                    hideProgressDialog()
                    if (response.body() != null) {
                        if (includeScreen4.radioButtonDigiloker!!.isChecked && isDigiAddressPending) {
                            includeScreen4.addressProofData =
                                response.body()!!.fileData
                            issuesPopup!!.dismiss()
                            isDigiAddressPending = false
                            includeScreen4.addressFileLabel!!.visibility = View.VISIBLE
                            includeScreen4.addressFileLabel!!.text =
                                "/cropped" + randomSixDigits() + "." + response.body()!!.fileExtension
                        } else if (includeScreen4.radioButtonDigiloker!!.isChecked
                            && isDigiPhotoPending
                        ) {
                            isDigiPhotoPending = false
                            includeScreen4.addressProofData =
                                response.body()!!.fileData
                            issuesPopup!!.dismiss()
                            includeScreen4.addressFileLabel!!.visibility = View.VISIBLE
                            includeScreen4.addressFileLabel!!.text =
                                "/cropped" + randomSixDigits() + "." + response.body()!!.fileExtension
                        }
                    } else {
                        showToastMessage("Server Issue! please try again")
                    }
                }
            })
    }

    /**
     * nextInt(999999) returns 0 to 999998 and %06d pads the result, so 4217 becomes '004217'.
     */
    companion object {
        @JvmStatic
        fun randomSixDigits(): String {
            return String.format("%06d", Random().nextInt(999999))
        }
    }
}
