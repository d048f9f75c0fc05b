/*
 * Pager adapter that inflates one page per Model entry. It signals a tap on the third page's
 * switch button through clickSubject.
 */
package nl.selsaria.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager.widget.PagerAdapter
import io.reactivex.subjects.PublishSubject
import nl.selsaria.android.R

internal class ViewPagerAdapter(val mContext: Context) : PagerAdapter() {
    val clickSubject: PublishSubject<Boolean> = PublishSubject.create()
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // The page order follows the order in which the Model constants are declared, so position
        // 0 is RED and position 2 is GREEN.
        val modelObject = Model.values()[position]
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(modelObject.layoutResId, collection, false) as ViewGroup
        // Only the page at position 2 (layout_three) gets a listener, and !! throws if that layout
        // has no button_switch_on.
        if(position == 2){
            layout.findViewById<Button>(R.id.button_switch_on)!!.setOnClickListener(View.OnClickListener {
                clickSubject.onNext(true)
            })
        }
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return Model.values().size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The identity check holds because instantiateItem returns the inflated view itself as the
        // page key.
        return view === `object`
    }
}
