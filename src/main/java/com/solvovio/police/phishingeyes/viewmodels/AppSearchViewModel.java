/*
 * Holds four Boolean live-data fields that start without a value, so observers receive nothing
 * until one is first set. The accessors return the fields themselves, so every caller posts to and
 * observes the same instance. loading has no accessor and is used as a field.
 */
package com.solvovio.police.phishingeyes.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * Home screen state: whether each result list is open, and whether the progress overlay shows.
 * The phishing (spy) list is "permission", the unknown-source list is "phishing" here.
 */
public final class AppSearchViewModel extends ViewModel {
    public final MutableLiveData<Boolean> permissionListOpen = new MutableLiveData<>();
    public final MutableLiveData<Boolean> remoteListOpen = new MutableLiveData<>();
    public final MutableLiveData<Boolean> phishingListOpen = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    @Inject
    public AppSearchViewModel() {
    }

    public final MutableLiveData<Boolean> adsData() {
        return permissionListOpen;
    }

    public final MutableLiveData<Boolean> getResult() {
        return permissionListOpen;
    }

    public final MutableLiveData<Boolean> phishingData() {
        return remoteListOpen;
    }

    public final MutableLiveData<Boolean> remoteData() {
        return phishingListOpen;
    }
}
