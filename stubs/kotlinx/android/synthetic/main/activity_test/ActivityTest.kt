// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic) of layout activity_test: the view
// properties the compiler plugin would generate, each looking its view up by id in the activity.
package kotlinx.android.synthetic.main.activity_test

import android.app.Activity
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.lorrotro.sweetchat.R
import com.opensource.svgaplayer.SVGAImageView

val Activity.btn_start: Button get() = findViewById<Button>(R.id.btn_start)!!
val Activity.btn_end: Button get() = findViewById<Button>(R.id.btn_end)!!
val Activity.btn_music: Button get() = findViewById<Button>(R.id.btn_music)!!
val Activity.rv_list: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_list)!!
val Activity.svga_test: SVGAImageView get() = findViewById<SVGAImageView>(R.id.svga_test)!!
