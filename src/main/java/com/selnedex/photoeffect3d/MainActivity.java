/*
 * Hosts one fragment in the data layout's container, chosen by the screen code stored in the
 * shared Settings: 302 main, 303 3D effect, 304 result, 305 saved. Pressing back on code 302 opens
 * a rate dialog with Rate, Later and Exit choices. On other codes back goes to the BaseActivity
 * handling, which also requests an exit ad.
 */
package com.selnedex.photoeffect3d;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bindings.DataBinding;

import com.selnedex.base.BaseActivity;

import listeners.ExitListener;
import listeners.LaterListener;
import listeners.RateListener;

import app.screens.Effect3dFragment;
import app.screens.MainFragment;
import app.screens.ResultFragment;
import app.screens.SavedFragment;

public class MainActivity extends BaseActivity {

    public DataBinding binding;

    /**
     * The default 302 is replaced in onCreate by settings.screenState and is not changed elsewhere
     * in this class, so onBackPressed sees the value read at creation.
     */
    public int screenId = 302;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.data);
        // Binds the view inflated by setContentView. Its root must carry the "layout/data_0" tag
        // that DataBinderMapperImpl checks.
        binding = DataBindingUtil.bindToAddedViews(getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.data);

        screenId = settings.screenState;
        // Any code outside 302 to 305 adds no fragment and leaves the container empty.
        if (screenId == 302) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(binding.container.getId(), new MainFragment(), null);
            transaction.commit();
        } else if (screenId == 303) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(binding.container.getId(), new Effect3dFragment(), null);
            transaction.commit();
        } else if (screenId == 304) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(binding.container.getId(), new ResultFragment(), null);
            transaction.commit();
        } else if (screenId == 305) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(binding.container.getId(), new SavedFragment(), null);
            transaction.commit();
        }

    }

    @Override
    public void onBackPressed() {

        if (screenId == 302){

            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setCancelable(true);
            builder1.setMessage("Enjoy my app?\nThen please give 5 star rating and support me.\n\n- Jordan Lee");
            builder1.setPositiveButton("Rate", new RateListener(this));
            builder1.setNegativeButton("Later", new LaterListener());
            builder1.setNeutralButton("Exit", new ExitListener(this));

            // The message view and the buttons exist only once the dialog is shown, so the
            // typeface is applied after show().
            AlertDialog alert11 = builder1.create();
            alert11.show();

            TextView textView = alert11.findViewById(android.R.id.message);
            textView.setTypeface(settings.typeface);
            alert11.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(settings.typeface);
            alert11.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(settings.typeface);
            alert11.getButton(AlertDialog.BUTTON_NEUTRAL).setTypeface(settings.typeface);

        } else {
            super.onBackPressed();
        }

    }

}
