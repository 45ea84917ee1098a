package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;

/**
 * Only the name is exposed; id and url have no getters.
 */
public class CategoryResponse implements Serializable {

    @c_2("id")
    @a_2
    private Integer id;
    @c_2("name")
    @a_2
    private String name;
    @c_2("url")
    @a_2
    private String url;

    public String getName() {
        return name;
    }
}
