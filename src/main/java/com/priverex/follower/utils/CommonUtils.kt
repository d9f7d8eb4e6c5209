/*
 * Gathers shared static helpers behind a companion object. createBuilder adds headers to OkHttp
 * requests, using the stored cookie and values kept in Hawk. The cookie parsers split the cookie
 * on semicolons to pull out single values. Two error-dialog helpers each use their own flag so
 * that only one dialog of that kind is shown at a time. Other helpers set the follow-button state,
 * convert sp or dp to pixels, and tune RecyclerView animations.
 */
package com.priverex.follower.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.orhanobut.hawk.Hawk
import com.priverex.follower.R
import java.text.DecimalFormat
import okhttp3.Request

abstract class CommonUtils {
    companion object {
        /**
         * Set while a showMessageError alert is visible and cleared when it is dismissed, so later
         * calls build a dialog but never show it.
         */
        var isShowDialog = false
        /**
         * Blocks stacked showDialogFollowError dialogs; the OK button or cancelling the dialog
         * clears it.
         */
        private var showDialogNotification = false
        /**
         * Each name here is also a Hawk key; createBuilder sends the stored value under this
         * header name and skips keys that are missing or empty.
         */
        val listHeader = arrayListOf<String>(
            "X-IG-App-ID",
            "X-ASBD-ID",
            "X-IG-WWW-Claim",
            "X-Instagram-AJAX",
            "User-Agent"
        )

        /**
         * Adds the headers to the given builder and returns that same builder; the cookie and
         * csrftoken both come from ManageDataLocal.cookie at the moment of the call.
         */
        fun createBuilder(builder: Request.Builder): Request.Builder {
            builder.addHeader("accept", "*/*")
            builder.addHeader("content-type", "application/x-www-form-urlencoded")
            builder.addHeader("authority", "www.instagram.com")
            builder.addHeader("cookie", ManageDataLocal.cookie)
            builder.addHeader("x-csrftoken", CommonUtils.subCsrToken())
            listHeader.forEach { item ->
                val value = Hawk.get(item, "")
                if (value.isEmpty()) {
                    return@forEach
                }
                // OkHttp's addHeader throws on illegal characters in a name or value; the
                // exception is swallowed, so that one header is left out and the rest are still
                // added.
                try {
                    builder.addHeader(item, value)
                } catch (e: java.lang.Exception) {
                    e.message
                }
            }
            return builder
        }

        fun showMessageError(context: Context, message: String?) {
            // A null or empty message becomes the default error; otherwise the first matching
            // substring picks friendlier text, and unmatched text is shown as is.
            var message = message ?: context.resources.getString(R.string.error_default)
            if (message.isEmpty())
                message = context.resources.getString(R.string.error_default)
            else if (message.contains("Unable to resolve host") || message.contains("No address associated with hostname")) {
                message = context.resources.getString(R.string.no_internet_connection)
            } else if (message.contains("timeout") || message.contains("failed to connect")) {
                message = "Your request is timeout. Please try again."
            } else if (message.contains("HTTP 403")) {
                message = context.resources.getString(R.string.action_error)
            }

            val builder = AlertDialog.Builder(context, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)

            builder.setTitle("Notification")
            builder.setMessage(message)

            builder.setNegativeButton("Ok") { dialog, _ ->
                dialog.cancel()
            }
            val alertDialog = builder.create()
            if (!isShowDialog) {
                isShowDialog = true
                alertDialog.show()
            }
            alertDialog.setOnDismissListener { isShowDialog = false }
        }

        /**
         * Returns the text after the first "=" in the first segment containing "csrftoken". For
         * example, "a=1; csrftoken=abc" gives " csrftoken=abc", then "=abc", then "abc". If no
         * segment matches, it returns "".
         */
        private fun subCsrToken(cookie: String = ManageDataLocal.cookie): String {
            cookie.split(";").forEach { item ->
                if (item.contains("csrftoken")) {
                    val temp = item.substring(item.indexOf("="))
                    return temp.substring(1)
                }
            }
            return ""
        }

        /**
         * Input must parse as an Int, or it throws NumberFormatException; "1234567" becomes
         * "1,234,567".
         */
        fun formatNumber(number: String): String {
            val df = DecimalFormat("###,###,###")
            return df.format(number.toInt())
        }

        /**
         * Same parsing as subCsrToken, keyed on ds_user_id; returns "" when that key is absent.
         */
        fun subId(cookie: String): String {
            cookie.split(";").forEach { item ->
                if (item.contains("ds_user_id")) {
                    val temp = item.substring(item.indexOf("="))
                    return temp.substring(1)
                }
            }
            return ""
        }

        /**
         * Returns 0 both when ds_user_id is absent and when its value is not a valid Long.
         */
        fun subIdLong(cookie: String): Long {
            cookie.split(";").forEach { item ->
                if (item.contains("ds_user_id")) {
                    val temp = item.substring(item.indexOf("="))
                    val id = temp.substring(1).toLongOrNull()
                    return id ?: 0
                }
            }
            return 0
        }

        fun spToPx(sp: Float, context: Context): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.resources.displayMetrics
            )
        }

        fun dpToPx(dp: Float, context: Context): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics
            )
        }

        /**
         * Limiting the intent to one package means starting it only works when that app is
         * installed.
         */
        fun openUserProfileInApp(userName: String): Intent {
            val intent = Intent(Intent.ACTION_VIEW)

            val url = "https://instagram.com/_u/$userName"

            intent.data = Uri.parse(url)

            intent.setPackage("com.instagram.android")
            return intent
        }

        /**
         * A pending request wins over follow state, so the button shows "requested" even when
         * isFollowedBy is true.
         */
        fun updateUI(view: TextView, isRequestedBy: Boolean, isFollowedBy: Boolean) {
            when {
                (isRequestedBy) -> changeRequested(view)
                (!isFollowedBy) -> changeFollow(view)
                else -> changeUnFollow(view)
            }
        }

        private fun changeRequested(view: TextView?) {
            if (view == null) return
            view.text = view.context.getString(R.string.requested)
            view.setBackgroundResource(R.drawable.bg_btn_requested)
            view.setTextColor(ContextCompat.getColor(view.context, android.R.color.white))
        }

        private fun changeUnFollow(view: TextView?) {
            if (view == null) return
            view.setTextColor(ContextCompat.getColor(view.context, R.color.text_following))
            view.text = view.context.getString(R.string.unfollow)
            view.setBackgroundResource(R.drawable.bg_btn_following)
        }

        private fun changeFollow(view: TextView?) {
            if (view == null) return
            view.setTextColor(ContextCompat.getColor(view.context, android.R.color.white))
            view.text = view.context.getString(R.string.follow)
            view.setBackgroundResource(R.drawable.bg_btn_follow)
        }


        fun showDialogFollowError(context: Context, message: String?) {
            // While a dialog is open, later messages are dropped rather than queued.
            if (showDialogNotification) return
            showDialogNotification = true
            var text = message ?: context.resources.getString(R.string.action_error)
            if (text.contains("Unable to resolve host") || text.contains("No address associated with hostname")) {
                text = context.resources.getString(R.string.no_internet_connection)
            }
            if (text.contains("timeout")) {
                text = "Your request is timeout. Please try again."
            }
            if (text.contains("HTTP 403")) {
                text = context.resources.getString(R.string.error_follow_blocked)
            }
            val myDialog = Dialog(context, R.style.Theme_DialogNotification)
            myDialog.setContentView(R.layout.dialog_notification)
            // The !! throws if the dialog has no window.
            myDialog.window?.attributes!!.windowAnimations = R.style.DialogFadeAnimationForTop

            val buttonClose = myDialog.findViewById<TextView>(R.id.btnOK)!!
            val txtContent = myDialog.findViewById<TextView>(R.id.txtContentQuestion)!!
            if (text.isNotEmpty()) txtContent.text = text
            buttonClose.setOnClickListener {
                showDialogNotification = false
                myDialog.cancel()
            }

            // Also clears the flag when the dialog is cancelled by back press or an outside touch,
            // not just by the OK button.
            myDialog.setOnCancelListener { showDialogNotification = false }
            myDialog.show()
        }

        /**
         * INVISIBLE keeps the view's layout space, so the surrounding views do not shift when it
         * is hidden.
         */
        fun showHideNotification(v: View) {
            if (ManageDataLocal.isStatusNotification) {
                v.visibility = View.VISIBLE
            } else v.visibility = View.INVISIBLE
        }

        /**
         * Turning off change animations stops items from flashing when they are rebound after
         * notifyItemChanged.
         */
        fun setAnimRecycleView(v: RecyclerView) {
            val itemAnimator = v.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
        }
    }
}
