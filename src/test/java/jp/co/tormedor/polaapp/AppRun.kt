package jp.co.tormedor.polaapp

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiStubServer
import app.di.AppContainerProvider
import app.repository.ConfigRepository
import com.google.firebase.provider.FirebaseInitProvider
import keystore.AndroidKeyStoreStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start command (see README): Robolectric is the host. It starts the stub API server on
 * this machine, launches an activity (StartActivity unless `app.component` names another) with the
 * extras in `app.extras` (`key=value,key=value`) and the data URI in `app.uri`, lets the main looper
 * run while the app works, follows the screens it opens, then prints the texts on the last screen
 * and writes a picture of it to `app.png` (default target/app-run.png). `app.data` names the data
 * file the server answers from (default stubs/apiserver/api-data.json).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppRun {

    @Test
    fun run() {
        ApiStubServer(File(System.getProperty("app.data", "stubs/apiserver/api-data.json"))).start().use { server ->
            AndroidKeyStoreStandIn.install()
            val app = RuntimeEnvironment.getApplication()
            // A device starts the manifest's providers (Firebase's) with the app.
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
            AppContainerProvider.from(app).container().configRepository().preferences.edit()
                .putString(ConfigRepository.API_BASE_URL, server.baseUrl).commit()

            val intent = Intent().setComponent(
                ComponentName(app, System.getProperty("app.component", "jp.co.tormedor.polaapp.activities.StartActivity"))
            )
            System.getProperty("app.extras").orEmpty().split(',').filter { '=' in it }.forEach {
                intent.putExtra(it.substringBefore('='), it.substringAfter('='))
            }
            System.getProperty("app.uri")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }

            var activity: Activity = launch(intent)
            while (true) {
                val next = shadowOf(activity).nextStartedActivity ?: break
                if (next.component?.packageName != app.packageName) {
                    println("opens outside the app: $next")
                    break
                }
                activity = launch(next)
            }
            println("screen: ${activity.javaClass.name}")
            printTexts(activity.window.decorView)
            writePng(activity.window.decorView, File(System.getProperty("app.png", "target/app-run.png")))
        }
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // The app's requests run on other threads and answer on the main looper; its animations and
        // delays run on the looper's clock.
        repeat(60) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        return activity
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun writePng(view: View, file: File) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: $file")
    }
}
