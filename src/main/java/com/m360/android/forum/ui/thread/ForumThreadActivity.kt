/*
 * Shows one forum thread as a scrolling column of classic views. onCreate reads the thread id from
 * the intent, starts the presenter with it, and collects the presenter's uiModel flow into show.
 * Each emission clears the column and rebuilds it: the post comes first, then one row per reply.
 * The post and reply layouts are different binding classes, but both go through bindRow.
 */
package com.m360.android.forum.ui.thread

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.m360.android.forum.databinding.ViewForumPostBinding
import com.m360.android.forum.databinding.ViewForumReplyBinding
import com.m360.android.forum.ui.mentions.PostContentBinder
import com.m360.android.forum.ui.templates.AutomatedTranslationSettingDialogFragment
import com.m360.mobile.forum.ui.forum.model.ForumPostUiModel
import com.m360.mobile.forum.ui.forum.model.ForumThreadUiModel
import com.m360.mobile.forum.ui.forum.presenter.ForumThreadPresenter
import com.m360.mobile.util.toId
import com.m360.mobile.util.ui.Image
import com.m360.mobile.util.ui.setImage
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class ForumThreadActivity : FragmentActivity() {
    /**
     * Built on first use from Koin and handed this activity's lifecycleScope as its parameter.
     */
    private val presenter by lazy { get<ForumThreadPresenter> { parametersOf(lifecycleScope) } }
    private val postContentBinder = PostContentBinder()
    private lateinit var rows: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ScrollView takes a single child, so every row goes into this one vertical LinearLayout.
        rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(rows) })
        lifecycleScope.launch { presenter.uiModel.collect(::show) }
        // A missing extra is passed on as an empty string instead of stopping the activity.
        presenter.start(intent.getStringExtra(EXTRA_THREAD_ID).orEmpty().toId())
    }

    private fun show(uiModel: ForumThreadUiModel) {
        // Nothing is reused between emissions, so a Loading that follows Content leaves the column
        // blank.
        rows.removeAllViews()
        when (uiModel) {
            ForumThreadUiModel.Loading -> Unit
            is ForumThreadUiModel.Error -> rows.addView(TextView(this).apply { text = uiModel.message })
            is ForumThreadUiModel.Content -> {
                // Inflating with attachToParent true adds the row to rows at once, which keeps the
                // post above the replies and the replies in list order.
                with(ViewForumPostBinding.inflate(layoutInflater, rows, true)) {
                    bindRow(uiModel.post, authorImage, authorName, postDate, message, automatedTranslationMenu.root)
                }
                uiModel.replies.forEach { reply ->
                    with(ViewForumReplyBinding.inflate(layoutInflater, rows, true)) {
                        bindRow(reply, authorImage, authorName, postDate, message, automatedTranslationMenu.root)
                    }
                }
            }
        }
    }

    /**
     * Takes the individual views rather than a binding because the post and reply bindings are
     * separate generated types that share these field names.
     */
    private fun bindRow(
        model: ForumPostUiModel,
        authorImage: ImageView,
        authorName: TextView,
        postDate: TextView,
        message: TextView,
        automatedTranslationMenu: View,
    ) {
        authorImage.setImage(model.authorImageUrl?.let(::Image))
        authorName.text = model.authorName
        postDate.text = model.date
        // Mentions are rendered, but no click listener is attached to them on this screen.
        postContentBinder.bind(message, model.content, onMentionClickListener = null)
        automatedTranslationMenu.isVisible = model.isAutomatedTranslationMenuVisible
        // The listener is set even when the menu is hidden; a hidden view receives no clicks.
        automatedTranslationMenu.setOnClickListener { AutomatedTranslationSettingDialogFragment.show(supportFragmentManager) }
    }

    companion object {
        const val EXTRA_THREAD_ID = "threadId"

        /**
         * Stores the id under EXTRA_THREAD_ID, the key that onCreate reads back.
         */
        fun createIntent(context: Context, threadId: String): Intent =
            Intent(context, ForumThreadActivity::class.java).putExtra(EXTRA_THREAD_ID, threadId)
    }
}
