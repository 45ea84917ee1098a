package com.dravevik.citizen.DataRepository.Model.PollTurnModel;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;

/**
 * There are no accessors, and every field is boxed, so an absent value stays null.
 */
public class Overall implements Serializable {

    @c_2("percentage")
    @a_2
    private Double percentage;
    @c_2("total")
    @a_2
    private Integer total;
    @c_2("voters")
    @a_2
    private Integer voters;

}
