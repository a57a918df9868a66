/*
 * Shows a markdown document under a toolbar title, both chosen from the "terms_or_privacy" string
 * resource ID extra.
 */
package com.evmeria.camfind.ui.login

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.R

import org.billthefarmer.markdown.MarkdownView

class MarkDownActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mark_down)
        findViewById<TextView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.title_toolbar).text =
            getString(intent.getIntExtra("terms_or_privacy", R.string.app_name))
        // Only the terms resource ID loads the terms document. Every other value loads the privacy
        // document, including a missing extra, which falls back to app_name.
        if (intent.getIntExtra(
                "terms_or_privacy",
                R.string.app_name
            ) == R.string.text_terms_of_servicey
        ) {
            val markdownView = findViewById<MarkdownView>(R.id.markdown)
            markdownView.loadMarkdownFile(NetworkModule.serverUrl("https://docs.example/terms-of-service.md"))
        } else {
            val markdownView = findViewById<MarkdownView>(R.id.markdown)
            markdownView.loadMarkdownFile(NetworkModule.serverUrl("https://docs.example/privacy-policy.md"))
        }
    }
}
