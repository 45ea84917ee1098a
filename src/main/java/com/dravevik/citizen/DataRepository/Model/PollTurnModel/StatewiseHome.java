package com.dravevik.citizen.DataRepository.Model.PollTurnModel;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;

/**
 * Holds up to five rounds of figures per state. Rounds r1 to r4 each have a time, but r5 has no
 * time field.
 */
public class StatewiseHome implements Serializable {
    @c_2("st_code")
    @a_2
    private String stCode;
    @c_2("election_id")
    @a_2
    private String election_id;
    @c_2("electionphase")
    @a_2
    private String electionphase;
    @c_2("electiontype")
    @a_2
    private String electiontype;
    @c_2("st_name")
    @a_2
    private String stName;
    @c_2("r1_total")
    @a_2
    private Integer r1Total;
    @c_2("r1_per")
    @a_2
    private String r1Per;
    @c_2("r1_time")
    @a_2
    private String r1Time;
    @c_2("r2_per")
    @a_2
    private String r2Per;
    @c_2("r2_total")
    @a_2
    private Integer r2Total;
    @c_2("r2_time")
    @a_2
    private String r2Time;
    @c_2("r3_total")
    @a_2
    private Integer r3Total;
    @c_2("r3_time")
    @a_2
    private String r3Time;
    @c_2("r3_per")
    @a_2
    private String r3Per;
    @c_2("r4_total")
    @a_2
    private Integer r4Total;
    @c_2("r4_per")
    @a_2
    private String r4Per;
    @c_2("r4_time")
    @a_2
    private String r4Time;
    @c_2("r5_per")
    @a_2
    private String r5Per;
    @c_2("r5_total")
    @a_2
    private Integer r5Total;
    /**
     * This is a primitive int, so an absent value reads as 0, while the other totals stay null.
     */
    @c_2("final_total")
    @a_2
    private int finalTotal;
    /**
     * Kept as the received string; getFinalPer performs no formatting or parsing.
     */
    @c_2("final_per")
    @a_2
    private String finalPer;
    @c_2("voters")
    @a_2
    private Integer voters;

    /**
     * The getter name differs from the snake_case field it returns.
     */
    public String getElectionId() {
        return election_id;
    }

    public String getElectionphase() {
        return electionphase;
    }

    public String getElectiontype() {
        return electiontype;
    }

    public String getFinalPer() {
        return finalPer;
    }

    public String getStCode() {
        return stCode;
    }

    public String getStName() {
        return stName;
    }
}
