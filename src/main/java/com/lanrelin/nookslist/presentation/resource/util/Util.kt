/*
 * Helpers for strings, numbers, display sizes, the clipboard and device ids, gathered in a
 * companion object. The only shared state is the suffixes map, which coolFormat reads and changes
 * on every call above a million. VersionHelper relies on parseInt to read version segments.
 */
package com.lanrelin.nookslist.presentation.resource.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.provider.Settings
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import com.lanrelin.nookslist.R
import java.security.SecureRandom
import java.text.NumberFormat
import java.util.NavigableMap
import java.util.TreeMap
import java.util.regex.Matcher
import java.util.regex.Pattern

class Util {
    companion object {
        fun getRandomString(len: Int): String {
            val AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
            val rnd = SecureRandom()

            val sb = StringBuilder(len)
            for (i in 0 until len)
                // Each character is drawn independently from the 62-symbol alphabet with
                // SecureRandom.
                sb.append(AB[rnd.nextInt(AB.length)])
            return sb.toString()
        }

        fun dp2px(context: Context, dp: Float): Float {
            val r = context.resources
            // Scales by densityDpi over the 160 dpi baseline, so 10 dp at 480 dpi gives 30 px.
            return dp * (r.displayMetrics.densityDpi.toFloat() / 160f)
        }

        fun copyToClipboard(context: Context, text: String?) {
            val clip = ClipData.newPlainText(context.resources.getString(R.string.app_name), text)
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip)
            }
        }

        private val suffixes: NavigableMap<Long, String> = TreeMap()

        init {
            suffixes[1000L] = "k"
        }

        fun coolFormat(value: Long): String {
            // Negating Long.MIN_VALUE overflows, so it is nudged up by one before the sign is
            // split off.
            if (value == Long.MIN_VALUE) return coolFormat(Long.MIN_VALUE + 1)
            if (value < 0) return "-" + coolFormat(-value)
            // Below a million the full number is printed with locale grouping, for example 12345
            // as "12,345" in an English locale.
            if (value < 1000000) return NumberFormat.getInstance().format(value)

            if (value > 1000000000) { // 1b
                // "m" is in the shared map only for this call, so a million or more below a
                // billion keeps "k" whatever was formatted before.
                suffixes[1000000L] = "m"
            } else suffixes.remove(1000000L)

            val e = suffixes.floorEntry(value)
            val divideBy = e.key
            val suffix = e.value

            // For 2500000 the "k" entry gives 2500000 / 100 = 25000, printed as "25,000k"; for
            // 1500000000 the "m" entry gives 15000, printed as "15,000m".
            val truncated = value / (divideBy / 10) // the number part of the output times 10
            val hasDecimal = truncated < 100 && truncated / 10.0 != (truncated / 10).toDouble()
            return if (hasDecimal) NumberFormat.getInstance()
                .format(truncated / 10.0) + suffix else NumberFormat.getInstance()
                .format(truncated / 10) + suffix
        }

        fun getRandom(percent: Int): Boolean {
            // The left side is uniform over 1 to 100, so percent 30 is true about 30% of the time,
            // 0 never, and 100 or more always.
            return (Math.random() * 100).toInt() + 1 <= percent
        }

        fun trimAll(text: String): String {
            // Removes every whitespace character, inner ones included, not just the ends.
            return text.replace("\\s".toRegex(), "")
        }

        fun parseInt(str: String): Int {
            var result = 0
            try {
                // Commas go first so grouped numbers stay one run: "v1,234 and 56" becomes "1234
                // and 56" and yields 56.
                var str_ = str.replace(",".toRegex(), "")
                val pattern: Pattern = Pattern.compile("[0-9]+")
                val matcher: Matcher = pattern.matcher(str_)
                // keeps the last run of digits
                while (matcher.find()) {
                    str_ = matcher.group()
                }
                // With no digits the comma-stripped text itself is parsed and throws, as does a
                // run too large for Int; both end as 0.
                result = Integer.parseInt(str_)
            } catch (e: Exception) {
            }
            return result
        }

        fun hashUid(uid: String?): String {
            // URL-safe Base64 on one line, with each "=" padding character turned into "_".
            return Base64.encodeToString(uid?.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE).replace("=", "_")
        }

        fun getDeviceWidth(activity: Activity): Int {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }

        fun getUUID(context: Context): String {
            val uuid = Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )
            // Requires an id of at least 10 characters, otherwise substring throws.
            return uuid.substring(0, 10)
        }

        fun isVisibleWhen(flag: Boolean): Int {
            return if (flag) View.VISIBLE else View.GONE
        }
    }
}
