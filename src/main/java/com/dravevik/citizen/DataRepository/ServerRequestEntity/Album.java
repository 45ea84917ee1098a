package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;

/**
 * There are no accessors. approvedMembers is an untyped Object, so its runtime type depends on
 * what was assigned.
 */
public class Album implements Serializable {

    @c_2("category")
    @a_2
    private CategoryResponse category;
    @c_2("approvedMembers")
    @a_2
    private Object approvedMembers;
    @c_2("description")
    @a_2
    private String description;
    @c_2("owner")
    @a_2
    private AuthorResponse owner;
    @c_2("id")
    @a_2
    private Integer id;
    @c_2("url")
    @a_2
    private String url;
    @c_2("images")
    @a_2
    private Integer images;
    @c_2("name")
    @a_2
    private String name;
    @c_2("privacy")
    @a_2
    private String privacy;

}
