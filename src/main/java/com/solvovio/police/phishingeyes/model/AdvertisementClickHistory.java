package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import serialization.JsonKey;

/**
 * Carries two ids with no accessors, so the fields are reached only through JSON mapping.
 */
public class AdvertisementClickHistory {
    @JsonKey("manageAdvertisementId")
    @Keep
    private Long manageAdvertisementId;

    @JsonKey("manageAdvertisementContentsId")
    @Keep
    private Long manageAdvertisementContentsId;
}
