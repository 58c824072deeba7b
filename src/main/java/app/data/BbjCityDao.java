package app.data;

/** DAO type of the bbj_city table; it has no queries. */
public interface BbjCityDao {
}
