/*
 * Declares data-access operations for the offline election tables: bulk inserts, clears and
 * lookups by state, district or name over TSsr, TState, TDistrict and TAc rows. The default
 * methods are alternate names that forward unchanged to the abstract operations, so each alias
 * behaves exactly like its target.
 */
package app.offline;

import com.dravevik.citizen.offline.db.TAc;
import com.dravevik.citizen.offline.db.TDistrict;
import com.dravevik.citizen.offline.db.TSsr;
import com.dravevik.citizen.offline.db.TState;

import java.util.List;

public interface ElectionDao {
    void deleteAll();

    void insertSsrs(TSsr... ssrs);

    void insertStates(TState... states);

    void insertAcs(TAc... acs);

    List<TState> getAllStates();

    void clearStates();

    List<TSsr> getSsrsByState(String stateCode);


    void clearDistricts();

    void insertDistricts(TDistrict... districts);

    List<TDistrict> getDistrictsByState(String stateCode);


    /**
     * Looks up by district alone. The two-argument overload with the same name filters by state
     * and district, so the number of arguments decides which query runs.
     */
    List<TAc> getAcsByDistrict(String district);

    TAc getAcByDistrictAndName(String district, String name);

    void clearAcs();

    List<TAc> getAcsByState(String stateCode);

    List<TAc> getAcsByStateAndDistrict(String stateCode, String district);

    /*
     * The names the screens call the same lookups by.
     */
    default void deleteAllSsr() { deleteAll(); }

    /**
     * The varargs array is passed straight through, so a call with no arguments forwards an empty
     * array.
     */
    default void insertSsr(TSsr... ssrs) { insertSsrs(ssrs); }

    default void deleteAllStates() { clearStates(); }

    default void deleteAllDistricts() { clearDistricts(); }

    default void deleteAllAcs() { clearAcs(); }

    default List<TState> getStates() { return getAllStates(); }

    default List<TDistrict> getDistricts(String stateCode) { return getDistrictsByState(stateCode); }

    /**
     * getAcs, getAssemblies and getAssembliesByState all forward to getAcsByState and return its
     * result for the same state code.
     */
    default List<TAc> getAcs(String stateCode) { return getAcsByState(stateCode); }

    default List<TAc> getAssemblies(String stateCode) { return getAcsByState(stateCode); }

    default List<TAc> getAssembliesByState(String stateCode) { return getAcsByState(stateCode); }

    default List<TAc> getAssemblyConstituencies(String stateCode, String district) { return getAcsByStateAndDistrict(stateCode, district); }

    default List<TAc> getAcsByDistrict(String stateCode, String district) { return getAcsByStateAndDistrict(stateCode, district); }

    default List<TSsr> getSsrByState(String stateCode) { return getSsrsByState(stateCode); }

    default List<TSsr> getSsrs(String stateCode) { return getSsrsByState(stateCode); }
}
