/*
 * Lists a program's members in a scrolling vertical layout built in code, each row an avatar
 * beside the member's name. It fetches the program through ProgramApi with the id from the intent,
 * then appends one row per member.
 */
package com.m360.android.ui.program.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.m360.android.R
import com.m360.mobile.program.data.api.ProgramApi
import com.m360.mobile.user.ui.image.UserImageFactory
import com.m360.mobile.util.Either
import com.m360.mobile.util.ui.setImage
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class ProgramMembersActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.program_members)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        val userImageFactory = get<UserImageFactory>()
        lifecycleScope.launch {
            // A missing extra becomes an empty id instead of null, so the request is still made.
            val program = get<ProgramApi>().getProgram(intent.getStringExtra(EXTRA_PROGRAM_ID).orEmpty())
            // Any result that is not Either.First leaves the list empty and shows no message.
            if (program !is Either.First) return@launch
            // Converts the 40 dp avatar size to pixels; for example, density 2.75 gives 110 px,
            // and half of that pads the name away from the avatar.
            val size = (AVATAR_DP * resources.displayMetrics.density).toInt()
            program.value.members.forEach { member ->
                list.addView(LinearLayout(this@ProgramMembersActivity).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    // Each avatar gets the computed size as both width and height.
                    addView(ImageView(context).apply { setImage(userImageFactory.create(member)) }, size, size)
                    addView(TextView(context).apply { text = member.name; setPadding(size / 2, 0, 0, 0) })
                })
            }
        }
    }

    companion object {
        private const val EXTRA_PROGRAM_ID = "programId"
        private const val AVATAR_DP = 40

        fun createIntent(context: Context, programId: String): Intent =
            Intent(context, ProgramMembersActivity::class.java).putExtra(EXTRA_PROGRAM_ID, programId)
    }
}
