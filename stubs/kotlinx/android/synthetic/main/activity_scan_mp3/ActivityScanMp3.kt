// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic) of layout activity_scan_mp3: the view
// properties the compiler plugin would generate, each looking its view up by id in the activity.
package kotlinx.android.synthetic.main.activity_scan_mp3

import android.app.Activity
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrotro.sweetchat.R

val Activity.btn_all_add: Button get() = findViewById<Button>(R.id.btn_all_add)!!
val Activity.btn_start_scan: Button get() = findViewById<Button>(R.id.btn_start_scan)!!
val Activity.btn_start_scan_full: Button get() = findViewById<Button>(R.id.btn_start_scan_full)!!
val Activity.rl_close: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_close)!!
val Activity.rl_scan_request: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_scan_request)!!
val Activity.rl_start_scan: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_start_scan)!!
val Activity.rl_start_scan_full: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_start_scan_full)!!
val Activity.tv_sacn_ing: TextView get() = findViewById<TextView>(R.id.tv_sacn_ing)!!
val Activity.rv_list: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_list)!!
val Activity.rv_list_local: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_list_local)!!
