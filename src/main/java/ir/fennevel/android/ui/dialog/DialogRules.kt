/*
 * Shows the terms of use as HTML from a string resource in a web view inside a styled dialog, and
 * logs the screen view.
 */
package ir.fennevel.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ir.fennevel.android.helper.customView.LollipopFixedWebView
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import app.util.AnalyticsReporter

class DialogRules : RulesDialogBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.dialogRules, container, false)
        val content = view.findViewById<LollipopFixedWebView>(ViewIds.webViewRules)
        // The HTML comes from a string resource rather than a URL; UTF-8 is named so non-ASCII
        // text decodes correctly.
        content.loadDataWithBaseURL("", getString(StringIds.rulesHtml), "text/html", "UTF-8", "")
        applyWindowStyle()
        AnalyticsReporter.logScreenView("show term of use", "DialogRules")
        return view
    }
}
