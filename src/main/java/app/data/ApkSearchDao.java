/*
 * Declares list insert, delete-all and a raw ArrayList read of ApkSearchItem records.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.ApkSearchItem;

import java.util.ArrayList;
import java.util.List;

public interface ApkSearchDao {
    void insertAll(List<ApkSearchItem> list);

    void deleteAll();

    ArrayList getPhishingItems();
}
