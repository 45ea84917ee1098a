package com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwise;

import com.dravevik.citizen.DataRepository.Model.PollTurnModel.Overallfinal;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * The district list sits under the annotation name pcwise. It stays null when absent.
 */
public class DistrictWiseResponse implements Serializable {
    @c_2("success")
    @a_2
    private Boolean success;
    @c_2("current_time")
    @a_2
    private String current_time;
    @c_2("total_ac")
    @a_2
    private Integer total_ac;
    @c_2("total_pc")
    @a_2
    private Integer total_pc;
    @c_2("pcwise")
    @a_2
    private List<DistrictWiseList> districtWiseList = null;
    @c_2("overall")
    @a_2
    private Overallfinal overall;
    @c_2("last_update_time")
    @a_2
    private String last_update_time;
    @c_2("message")
    @a_2
    private String message;
    @c_2("phase")
    @a_2
    private Boolean phase;

    /**
     * May return null; callers must check before iterating.
     */
    public List<DistrictWiseList> getDistrictWiseList() {
        return districtWiseList;
    }

    public Boolean getSuccess() {
        return success;
    }
}
