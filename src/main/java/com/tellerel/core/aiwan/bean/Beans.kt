/*
 * Gson-parsed answers of the AiWan API. Screens treat code 1 as success; otherwise msg holds the
 * reason they toast.
 */
package com.tellerel.core.aiwan.bean

/**
 * One listing. Prices and shelf time arrive as strings, not numbers.
 */
class DataHome(val id: String, val list_Title: String, val list_Img: String, val shelf_Time: String, val old_Price: String, val new_Price: String)

class HomeAiWanBean(val code: Int, val msg: String, val data: MutableList<DataHome>)

class GameAiWanBean(val code: Int, val msg: String, val data: DataHome)

class UserBeanAiWan(val code: Int, val msg: String, val id: String, val uname: String, val shiming: String)

class ShiMingBean(val code: Int, val msg: String)

class ResultZhu(val code: Int, val msg: String)

class checkBean(val code: Int, val msg: String)
