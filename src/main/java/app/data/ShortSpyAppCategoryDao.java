/*
 * Declares a varargs insert, a full read returning a list, and a full delete for
 * ShortSpyAppCategory records.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.ShortSpyAppCategory;

import java.util.ArrayList;

/**
 * カテゴリごとのスパイアプリ情報を保持するテーブルに関する DAO
 */
public interface ShortSpyAppCategoryDao {

    void insert(ShortSpyAppCategory... shortSpyAppCategory);

    ArrayList<ShortSpyAppCategory> getAll();

    void deleteAll();
}
