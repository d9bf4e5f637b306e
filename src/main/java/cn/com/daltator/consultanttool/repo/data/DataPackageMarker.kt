package cn.com.daltator.consultanttool.repo.data

/**
 * 服务间方法调用参数对象 包路径
 */
class DataPackageMarker
