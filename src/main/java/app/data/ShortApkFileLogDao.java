/*
 * Declares a bulk list insert, a full read and a full delete for ShortApkFileLog records.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.ShortApkFileLog;

import java.util.ArrayList;
import java.util.List;

public interface ShortApkFileLogDao {
    void insert(List<ShortApkFileLog> shortApkFileLog);

    ArrayList<ShortApkFileLog> getAll();

    void deleteAll();
}
