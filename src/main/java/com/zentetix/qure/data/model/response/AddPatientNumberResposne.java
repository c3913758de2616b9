/*
 * Inherits BaseResponse's status and error fields and adds nothing of its own.
 */
package com.zentetix.qure.data.model.response;

public class AddPatientNumberResposne extends BaseResponse {
}
