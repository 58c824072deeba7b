/*
 * Declares list and varargs inserts, a delete by appId, two full deletes and three flag-filtered
 * raw ArrayList reads.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.AppSearchItem;

import java.util.ArrayList;
import java.util.List;

public interface AppSearchDao {
    void insertAll(List<AppSearchItem> list);

    void deleteByAppId(String appId);

    void deleteAll();

    ArrayList getPhishingItems();

    ArrayList getRemoteItems();

    ArrayList getUnknownItems();

    void insertItems(AppSearchItem... items);

    void deleteAllItems();
}
