/*
 * Outcome kinds for a service operation: success, failure, or no result to report.
 */
package com.valdenix.mqttlib.service;

enum Status {
    OK,
    ERROR,
    NO_RESULT
}
