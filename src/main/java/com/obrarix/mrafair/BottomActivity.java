/*
 * Serves as one pager page: it shows a category label picked by its position and, when the label
 * is tapped, opens EventShowActivity for that category. The position comes from the constructor
 * and is also stored in the arguments bundle. onCreateView reads it back first, so a fragment
 * rebuilt through the no-argument constructor keeps its page. Positions 0 to 8 map to fixed
 * labels, and any other value falls to the currency label. One string serves as the displayed
 * text, the LocalUtil lookup key and the "Event" extra, so the label switch and the click switch
 * must stay in step.
 */
package com.obrarix.mrafair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BottomActivity extends Fragment implements View.OnClickListener {
    private TextView textView;
    /**
     * Page index that selects both the label shown and the category opened on click.
     */
    int mposition;
    /**
     * Used when the framework recreates the fragment; mposition stays 0 here until onCreateView
     * reads the saved arguments.
     */
    public BottomActivity(){}
    public BottomActivity(int position){

        mposition = position;
        // keep the position across recreation through the default constructor
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current field value is the fallback, so arguments without a "position" key leave
            // mposition unchanged.
            mposition = getArguments().getInt("position", mposition);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_foo, container, false);
        textView = rootView.findViewById(R.id.textView1);
        // Only the label gets a click listener here; the root view gets none.
        textView.setOnClickListener(this);

            // Each label here is the exact string onClick passes to the lookup and to the extra,
            // so editing one side alone breaks the match. For example, position 9, the last pager
            // page, lands in default and shows the currency label.
            switch (mposition) {
            case 0:
                textView.setText("भूगोल");
                break;
            case 1:
                textView.setText("पुरस्कार");
                break;
            case 2:
                textView.setText("भारताचे जनक/शिल्पकार");
                break;
            case 3:
                textView.setText("मराठी साहित्यिक व त्यांची टोपण नावे");
                break;
            case 4:
                textView.setText("महाराष्ट्र – गाव, शहरे व जिल्हे");
                break;
            case 5:
                textView.setText("महाराष्ट्र – नद्या व सरोवर");
                break;
            case 6:
                textView.setText("भारत - पर्यटनस्थळे व किल्ले");
                break;
            case 7:
                textView.setText("भारत - प्रसिध्द व्यक्ती");
                break;
            case 8:
                textView.setText("देशों और उनकी राजधानी");
                break;
            default:
                textView.setText("Country or territory /Currency");
            break;
            }

        return rootView;
    }
    //on click on main screens
    @Override
    public void onClick(View v) {
        // Mirrors the label switch. For each position, the category string is first checked with
        // LocalUtil.getEventByType, and the screen opens only when that lookup returns non-null,
        // so otherwise a tap does nothing.
        Intent details;
        System.out.println("CP: onclick is called : "+mposition);
        switch (mposition){
            case 0:
                if(LocalUtil.getEventByType("भूगोल")!=null){
                    // The intent is built on DashboardActivity's context but started through this
                    // fragment, so it launches from the hosting activity.
                    details = new Intent(DashboardActivity.getContext(),EventShowActivity.class);
                    details.putExtra("Event","भूगोल");
                    startActivity(details);
                }
                break;
            case 1:
                if(LocalUtil.getEventByType("पुरस्कार")!=null) {
                    details = new Intent(DashboardActivity.getContext(), EventShowActivity.class);
                    details.putExtra("Event", "पुरस्कार");
                    startActivity(details);
                }
                break;
            case 2:
                if(LocalUtil.getEventByType("भारताचे जनक/शिल्पकार")!=null) {
                    details = new Intent(DashboardActivity.getContext(), EventShowActivity.class);
                    details.putExtra("Event", "भारताचे जनक/शिल्पकार");
                    startActivity(details);
                }
                break;
            case 3:
                if(LocalUtil.getEventByType("मराठी साहित्यिक व त्यांची टोपण नावे")!=null) {
                    details = new Intent(DashboardActivity.getContext(), EventShowActivity.class);
                    details.putExtra("Event", "मराठी साहित्यिक व त्यांची टोपण नावे");
                    startActivity(details);
                }
                break;
            case 4:
                if(LocalUtil.getEventByType("महाराष्ट्र – गाव, शहरे व जिल्हे")!=null) {

                    details = new Intent(DashboardActivity.getContext(), EventShowActivity.class);
                    details.putExtra("Event", "महाराष्ट्र – गाव, शहरे व जिल्हे");
                    startActivity(details);
                }
                break;
            case 5:
                if(LocalUtil.getEventByType("महाराष्ट्र – नद्या व सरोवर")!=null) {
                    details = new Intent(DashboardActivity.getContext(), EventShowActivity.class);
                    details.putExtra("Event", "महाराष्ट्र – नद्या व सरोवर");
                    startActivity(details);
                }
                break;

            case 6:
                if(LocalUtil.getEventByType("भारत - पर्यटनस्थळे व किल्ले")!=null) {
                    details = new Intent(DashboardActivity.getContext(), EventShowActivity.class);
                    details.putExtra("Event", "भारत - पर्यटनस्थळे व किल्ले");
                    startActivity(details);
                }
                break;
            case 7:
                if(LocalUtil.getEventByType("भारत - प्रसिध्द व्यक्ती")!=null) {
                    details = new Intent(DashboardActivity.getContext(), EventShowActivity.class);
                    details.putExtra("Event", "भारत - प्रसिध्द व्यक्ती");
                    startActivity(details);
                }
                break;
            case 8:
                if(LocalUtil.getEventByType("देशों और उनकी राजधानी")!=null) {
                    details = new Intent(DashboardActivity.getContext(), EventShowActivity.class);
                    details.putExtra("Event", "देशों और उनकी राजधानी");
                    startActivity(details);
                }
                break;

            // Reached for position 9 and for any other value outside 0 to 8, matching the default
            // label.
            default:
                if(LocalUtil.getEventByType("Country or territory /Currency")!=null) {
                    details = new Intent(DashboardActivity.getContext(), EventShowActivity.class);
                    details.putExtra("Event", "Country or territory /Currency");
                    startActivity(details);
                }
            break;
        }
    }
}
