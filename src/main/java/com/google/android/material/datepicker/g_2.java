package com.google.android.material.datepicker;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * Watches a date field (a) typed in format c: a valid date goes to onValidDate, while an
 * incomplete or wrong one clears the selection through a() (the caller shows the format error).
 */
public abstract class g_2 implements TextWatcher {
    public final TextInputLayout a;
    public final String pattern;
    public final DateFormat c;

    protected g_2(String pattern, DateFormat format, TextInputLayout layout) {
        this.pattern = pattern;
        this.c = format;
        this.a = layout;
    }

    /** The text is not a date (yet). */
    public abstract void a();

    /** The text is this date, or null when empty. */
    public abstract void onValidDate(Long date);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        a.setError(null);
        if (s.toString().trim().isEmpty()) {
            onValidDate(null);
            return;
        }
        try {
            Date date = c.parse(s.toString());
            onValidDate(date.getTime());
        } catch (ParseException e) {
            a();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
