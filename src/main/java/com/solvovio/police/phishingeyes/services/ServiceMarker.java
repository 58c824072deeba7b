/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.solvovio.police.phishingeyes.services;

public interface ServiceMarker {
}
