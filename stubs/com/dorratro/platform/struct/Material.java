/*
 * Stand-in for the closed effects platform's material model (com.dorratro.platform.struct); the
 * project only passes it to MaterialResource, so it carries no members.
 */
package com.dorratro.platform.struct;

public class Material {
}
