/*
 * Response codes from the API: 0 for success, 2301 and 2302 for token errors; errorMap starts
 * empty.
 */
package cn.com.daltator.libconsultanttool.api.bean

/**
 * Function:响应码
 */
const val RC_SUCCEED = 0
/**
 * 令牌不存在
 */
const val    RESPONSE_RESULT_TOKEN_NOT_EXIST = 2301

/**
 *令牌过期
 */
const val    RESPONSE_RESULT_TOKEN_EXPIRED = 2302


val errorMap: Map<Int, String> = object :HashMap<Int,String>(){

}
