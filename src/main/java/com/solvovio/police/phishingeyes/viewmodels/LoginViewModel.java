/*
 * Holds the login form's two validation codes in one live-data array, starting with both fields
 * valid.
 */
package com.solvovio.police.phishingeyes.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * Validation states of the login form: [0] phone, [1] birthday. -1 is valid; for the birthday 0 is
 * not a number, 1 wrong length, 2 year out of range, 3 younger than 14.
 */
public final class LoginViewModel extends ViewModel {
    /**
     * The array is shared: changing an entry in place does not notify observers, but setting a new
     * array does.
     */
    public final MutableLiveData<int[]> fieldStates = new MutableLiveData<>(new int[]{-1, -1});

    @Inject
    public LoginViewModel() {
    }
}
