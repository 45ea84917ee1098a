package com.dravevik.citizen.DataRepository.Model.PollTurnModel;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;

/**
 * Percentage is a String here, unlike the Double in Overall, so it must be parsed before any
 * arithmetic.
 */
public class Overallfinal implements Serializable {

    @c_2("percentage")
    @a_2
    private String percentage;
    @c_2("total_electors")
    @a_2
    private Integer totalElectors;
    @c_2("total_voters_female")
    @a_2
    private Integer totalVotersFemale;
    @c_2("total_voters")
    @a_2
    private Integer totalVoters;
    @c_2("total_voters_other")
    @a_2
    private Integer totalVotersOther;
    @c_2("total_voters_male")
    @a_2
    private Integer totalVotersMale;
}
