/*
 * Stand-in for the closed effects SDK's algorithm task key (com.dorratro.labcv); the project's
 * algorithm button beans only hold it as a type, so it carries no members.
 */
package com.dorratro.labcv.core.algorithm.base;

public class AlgorithmTaskKey {
}
