/*
 * Shows a signature pad as one stage of a sign-off flow and turns the signature into a save
 * request. The pad listener and `invalidate` switch the clear and save buttons between enabled and
 * disabled, and `invalidate` chooses between the pad and a text for the chosen option. Save turns
 * the bitmap into bytes, shows the progress bar and passes the bytes to `SignatureViewModel`. A
 * successful save request is forwarded to the shared `SignOffFlowViewModel`, whose tasks and mode
 * are copied back into `SignatureViewModel`. Signature modules are injected in `onCreate` and
 * unloaded in `onDestroy`.
 */
package com.evteren.signature.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import app.common.util.BaseFragment2
import app.common.util.applyBottomDialogStyle
import app.common.util.attachLifecycle
import app.ui.extensions.disableButton
import app.ui.extensions.enableButton
import app.ui.extensions.hideView as gone
import app.ui.extensions.hideView
import app.ui.extensions.showView
import app.modules.commonui.extensions.toByteArray
import app.ui.extensions.showView as visible
import app.selvilix.ConsumableContent
import app.selvilix.ContentState as SignOffEvent
import app.signature.presenter.OptionBitmapProvider
import signature.di.SignatureModuleList
import app.signature.ui.SignatureOptionsDialog
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evteren.commonUi.custom.TitleBarView
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.SignOffFlowViewState
import com.evteren.commonUi.report.entity.SignOffStage
import com.evteren.fieldserviceapp.R
import com.evteren.signature.ui.entity.SignatureOption
import com.github.gcacace.signaturepad.views.SignaturePad
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SignatureFragment : BaseFragment2() {
    override fun shouldShowBottomBar(): Boolean = false
    val signatureViewModel: SignatureViewModel by fragmentViewModel()
    /**
     * Uses an instance shared with the other sign-off screens instead of creating a new one, so
     * this fragment reads and changes the same flow state they do.
     */
    private val signOffFlowViewModel: SignOffFlowViewModel by existingViewModel()

    /**
     * Starting a stroke enables clear, a finished stroke enables save, and clearing disables both.
     * Each callback uses `!!`, so it must only fire while the fragment has a view.
     */
    private val signaturePadListener = object : SignaturePad.OnSignedListener {
        override fun onStartSigning() {
            view?.findViewById<Button>(R.id.buttonClearSignature)!!.enableButton()
        }

        override fun onSigned() {
            view?.findViewById<Button>(R.id.buttonSaveSignature)!!.enableButton()
        }

        override fun onClear() {
            view?.findViewById<Button>(R.id.buttonClearSignature)!!.disableButton()
            view?.findViewById<Button>(R.id.buttonSaveSignature)!!.disableButton()
        }

    }

    override fun setupListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Modules are loaded before `super.onCreate`, so they are in place before the base class
        // or the first lookup of a view model needs them.
        SignatureModuleList.injectAllModulesList()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.signature_fragment, container, false)
        view.findViewById<AppCompatButton>(R.id.buttonSaveSignature)
            .setOnClickListener {
                // A null result, because there is no view or the provider gives no bitmap, leads
                // to `showErrorNotification` and no save.
                val signatureBitmap = getSignatureBitmap()?.toByteArray()
                if (signatureBitmap != null) {
                    view.findViewById<View>(R.id.progressBar)?.visible()
                    signatureViewModel.saveSignatureData(signatureBitmap)

                    // Clearing fires `onClear`, which disables both buttons, so the same drawing
                    // can't be submitted twice.
                    view.findViewById<SignaturePad>(R.id.viewSignature)
                        .clear()
                } else {
                    showErrorNotification()
                }
            }
        view.findViewById<AppCompatButton>(R.id.buttonClearSignature)
            .setOnClickListener {
                view.findViewById<SignaturePad>(R.id.viewSignature)
                    .clear()
            }
        view.findViewById<TitleBarView>(R.id.titleBarSignature)
            .setRightIconClickListener {
                openOptionsDialog()
            }
        view.findViewById<SignaturePad>(R.id.viewSignature)
            .setOnSignedListener(signaturePadListener)
        // Passes `false` to `exitReporting` when the title bar's back control is pressed.
        view.findViewById<TitleBarView>(R.id.titleBarSignature)
            .setOnBackClicked {
                (signOffFlowViewModel::exitReporting)(false)
            }
        return view
    }

    /**
     * `withState` returns whatever the provider builds from the current state, and `view?.let`
     * makes the result null when there is no view.
     */
    private fun getSignatureBitmap(): Bitmap? {
        // The drawing for AVAILABLE, else the picture of the chosen option.
        return view?.let { withState(signatureViewModel, OptionBitmapProvider(this)) }
    }

    private fun showErrorNotification() {

    }

    override fun onDestroy() {
        super.onDestroy()
        SignatureModuleList.unloadModules()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared flow is told that the signature stage is now active each time the view is
        // created.
        signOffFlowViewModel.setSignOffStage(SignOffStage.SIGNATURE)
        // `UniqueOnly` keeps a value that was already delivered from being sent again when the
        // view is recreated, so each saved request triggers `requestSignOffFor` once, with the
        // `Success` value.
        signatureViewModel.asyncSubscribe(
            SignatureViewState::saveSignatureRequest,
            UniqueOnly("Signature:1"),
            onSuccess = {
                signOffFlowViewModel.requestSignOffFor(it)
            }
        )
        // Runs when either the tasks or the signature mode changes; the resulting state changes
        // here cause `invalidate` to run again.
        signOffFlowViewModel.selectSubscribe(
            SignOffFlowViewState::tasksInSignOff,
            SignOffFlowViewState::signatureMode
        ) { tasks, signatureMode ->
            signatureViewModel.setTasks(tasks)
            signatureViewModel.setSignatureMode(signatureMode)
        }
        // The event is only consumed when it is an ErrorState; every event is passed on downstream.
        signOffFlowViewModel.eventState.onEach {
            // Only an `ErrorState` is consumed; if `consume` returns null, nothing happens.
            if (it.peekContent() is SignOffEvent.ErrorState) {
                val event = it.consume()
                if (event != null) {
                    // Hides the progress bar that save showed, resets this screen's state and
                    // leaves for the appointments deep link.
                    this@SignatureFragment.view?.findViewById<View>(R.id.progressBar)!!.gone()
                    signatureViewModel.resetState()
                    findNavController().navigate(Uri.parse("fieldcode://appointments"))
                }
            }
        }.launchIn(fragmentScope)
    }

    /**
     * Choosing an option in the dialog stores it with `setSignatureOption`, which then redraws the
     * screen through `invalidate`. Tying the dialog to the view lifecycle links it to this view.
     */
    private fun openOptionsDialog() {
        val optionsDialog = SignatureOptionsDialog(
            requireContext(),
            R.style.FsaDialog
        ) { signatureViewModel.setSignatureOption(it) }
        optionsDialog.applyBottomDialogStyle()
        optionsDialog.attachLifecycle(viewLifecycleOwner.lifecycle)
    }

    /**
     * Runs on changes to either view model. The save label depends on `isItLastTaskToSignOff`:
     * "submit and finish" for the last task, otherwise "submit and sign next".
     */
    override fun invalidate() {
        withState(signatureViewModel, signOffFlowViewModel) { signature, signOffState ->
            view?.findViewById<AppCompatButton>(R.id.buttonSaveSignature)!!
                .text = if (signOffState.isItLastTaskToSignOff) getString(R.string.text_submit_and_finish)
            else getString(R.string.text_submit_and_sign_next)
            when(signature.signatureOption) {
                SignatureOption.AVAILABLE -> {
                    // Save is disabled only when the pad is empty; otherwise it stays as the pad
                    // listener left it.
                    if (view?.findViewById<SignaturePad>(R.id.viewSignature)!!.isEmpty)
                        view?.findViewById<Button>(R.id.buttonSaveSignature)!!.disableButton()
                    view?.findViewById<View>(R.id.textSignatureOption)!!.hideView()
                    view?.findViewById<View>(R.id.viewSignature)!!.showView()
                }
                else -> {
                    val pad = view?.findViewById<SignaturePad>(R.id.viewSignature)!!
                    pad.clear()
                    pad.hideView()
                    // This must come after `pad.clear()`, because clearing fires `onClear`, which
                    // disables the save button. Other options need no drawing, so save is allowed
                    // at once.
                    view?.findViewById<Button>(R.id.buttonSaveSignature)!!.enableButton()
                    val text = view?.findViewById<AppCompatTextView>(R.id.textSignatureOption)!!
                    text.setText(signature.signatureOption.nameResId)
                    text.showView()
                }
            }

        }
    }
}

/** The event without marking it handled. */
private fun ConsumableContent.peekContent(): SignOffEvent = content
