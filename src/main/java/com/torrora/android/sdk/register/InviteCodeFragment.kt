/*
 * Screen for typing an invite code. Input passes InputRules.codeFilter and is capped at 50
 * characters, the clear button shows only while text is present, and submit is enabled from 4
 * characters. Submit and exit go to an InviteCodeListener taken from the host context in onAttach
 * and held weakly. The outcome arrives later as an InviteCodeEvent on the main thread and is shown
 * as a message.
 */
package com.torrora.android.sdk.register

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.qg.eventbus.Subscribe
import com.qg.eventbus.ThreadMode
import com.torrora.android.sdk.R
import java.lang.ref.WeakReference

class InviteCodeFragment : BaseFragment() {

    private var codeInput: EditText?= null
    private var clearButton: ImageView ?= null
    /**
     * Stays null when the attached context does not implement InviteCodeListener, and then submit
     * and close notify nobody.
     */
    private var listenerRef: WeakReference<InviteCodeListener> ?= null

    private fun bindViews(view: View?) {
        codeInput = view?.findViewById(R.id.et_code)
        clearButton = view?.findViewById(R.id.iv_clear)
        // Kept as a local because only the text watcher needs it afterwards.
        val submitButton: TextView?= view?.findViewById(R.id.tv_submit)
        view?.findViewById<View>(R.id.ib_exit)?.setOnClickListener { this.onExitClick(it) }
        submitButton?.setOnClickListener { this.onSubmitClick(it) }
        // Both filters apply, so each character must pass codeFilter and the total length stays at
        // most 50.
        codeInput?.filters = arrayOf(InputRules.codeFilter(),InputFilter.LengthFilter(50))
        clearButton?.setOnClickListener { this.onClearClick(it) }
        codeInput?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if("" != s?.toString()){
                    clearButton?.visibility = View.VISIBLE
                }else{
                    clearButton?.visibility = View.GONE
                }
                // For example, "abc" keeps submit disabled and "abcd" enables it; before the first
                // edit the layout decides its state.
                submitButton?.isEnabled = (s?.length?: 0) >= 4
            }
        })
    }

    private fun onExitClick(view: View){
        onBackPressed()
    }
    private fun onSubmitClick(view: View){
        val code = codeInput?.text.toString()
        // An empty code is dropped without notifying the listener.
        if(TextUtils.isEmpty(code)){
            return
        }
        listenerRef?.get()?.onSubmit(code)
    }

    private fun onClearClick(view: View){
        codeInput?.setText("")
    }

    override fun onBackPressed(): Boolean {
        listenerRef?.get()?.onClose()
        // Back is always reported as handled, even when no listener is held.
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is InviteCodeListener){
            // A weak reference, so the fragment does not keep its host context alive.
            listenerRef = WeakReference(context)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view= inflater.inflate(R.layout.hw_fragment_invite_code, container, false)
        bindViews(view)
        return view
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InviteCodeEvent?){
        event?.let {
            // Only this action is handled; success shows a fixed string resource and failure shows
            // the event's message.
            if("action.active_invite_code" == event.action){
                if(event.success){
                    MessageHelper.show(requireActivity(),R.string.qg_str_success)
                }else{
                    MessageHelper.show(requireActivity(),event.message)
                }
            }
        }
    }
}
