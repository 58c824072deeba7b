package app.data;

/** DAO type of the bbj_district table; it has no queries. */
public interface BbjDistrictDao {
}
