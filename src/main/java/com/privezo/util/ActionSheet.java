package com.privezo.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ActionSheet extends DialogFragment {

    public interface ActionSheetListener {
        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private FragmentManager fragmentManager;
    private String cancelTitle;
    private String[] titles;
    private boolean cancelableOnTouchOutside;
    private ActionSheetListener listener;

    public static ActionSheet createBuilder(Context context, FragmentManager fragmentManager) {
        ActionSheet sheet = new ActionSheet();
        sheet.fragmentManager = fragmentManager;
        return sheet;
    }

    public ActionSheet setCancelButtonTitle(String title) {
        cancelTitle = title;
        return this;
    }

    public ActionSheet setOtherButtonTitles(String... titles) {
        this.titles = titles;
        return this;
    }

    public ActionSheet setCancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public ActionSheet setListener(ActionSheetListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        show(fragmentManager, "ActionSheet");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AlertDialog.Builder(requireContext())
                .setItems(titles, (d, index) -> listener.onOtherButtonClick(this, index))
                .setNegativeButton(cancelTitle, null).create();
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        return dialog;
    }
}
