/*
 * Maps Chinese place names to telephone area codes held as strings, which keeps leading zeros such
 * as the one in 010, and answers lookups by name. The constructor fills one insertion-ordered
 * table through populate, and after that findAreaCode only reads it, so the order of the puts
 * alone decides which entry a partial query reaches. A lookup tries the whole name as a key first,
 * then scans the keys in order for one containing the query. It returns "" when nothing matches or
 * when the lookup throws.
 */
package com.lanlarel.comm;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each instance owns its own table and nothing is static, so every new instance repeats the whole
 * fill and two instances never affect each other.
 */
public class PhoneAreaCodes {

    /**
     * Raw map whose keys and values are all String literals put by populate, which is why
     * findAreaCode can call toString on both without checking types. LinkedHashMap iterates in
     * insertion order, and the substring scan in findAreaCode relies on that. With a plain
     * HashMap, which of several matching keys wins would follow hash order rather than the order
     * written below.
     */
    private Map areaCodes = new LinkedHashMap();

    /**
     * populate is private and called only here, so the table is complete before any lookup can run
     * and stays unchanged afterwards.
     */
    public PhoneAreaCodes() {
        populate();
    }


    /**
     * Fills the name-to-code table. Because Map.put replaces the value of an existing key, a
     * name entered twice keeps only its last code. findAreaCode walks the names in this order.
     */
    private void populate() {

        // All 18 Beijing entries map to 010. 北京市 is the first key in the whole table, so any query
        // it contains resolves here, for example "北京", or even the single character "市", which
        // gives 010 before any other city is checked.
        areaCodes.put("北京市", "010");
        areaCodes.put("西城区", "010");
        areaCodes.put("崇文区", "010");
        areaCodes.put("海淀区", "010");
        areaCodes.put("门头沟区", "010");
        areaCodes.put("通县", "010");
        areaCodes.put("顺义县", "010");
        areaCodes.put("密云县", "010");
        areaCodes.put("昌平县", "010");
        areaCodes.put("东城区", "010");
        areaCodes.put("宣武区", "010");
        areaCodes.put("朝阳区", "010");
        areaCodes.put("丰台区", "010");
        areaCodes.put("石景山区", "010");
        areaCodes.put("平觳县", "010");
        areaCodes.put("怀柔县", "010");
        areaCodes.put("延庆县", "010");
        // 大兴县 comes long before 大兴安岭地区 (0457), so the partial query "大兴" stops here and returns
        // 010.
        areaCodes.put("大兴县", "010");

        // Shanghai block, all 021. The query "上海" matches 上海市 first, and 上海县 would give the same
        // code anyway.
        areaCodes.put("上海市", "021");
        areaCodes.put("卢湾区", "021");
        areaCodes.put("吴松区", "021");
        areaCodes.put("闸北区", "021");
        areaCodes.put("虹口区", "021");
        areaCodes.put("黄浦区", "021");
        areaCodes.put("静安区", "021");
        areaCodes.put("上海县", "021");
        areaCodes.put("南汇县", "021");
        areaCodes.put("金山县", "021");
        areaCodes.put("青浦县", "021");
        areaCodes.put("宝山县", "021");
        areaCodes.put("长宁区", "021");
        areaCodes.put("杨浦区", "021");
        areaCodes.put("闵行区", "021");
        areaCodes.put("南市区", "021");
        areaCodes.put("徐汇区", "021");
        areaCodes.put("普陀区", "021");
        areaCodes.put("嘉定县", "021");
        areaCodes.put("川沙县", "021");
        areaCodes.put("奉贤县", "021");
        areaCodes.put("松江县", "021");
        areaCodes.put("崇明县", "021");

        // Tianjin block, all 022. No key before this block contains "河北", and no key named for
        // that province exists, so the query "河北" reaches 河北区 below and returns 022.
        areaCodes.put("天津市", "022");
        areaCodes.put("河西区", "022");
        areaCodes.put("南开区", "022");
        areaCodes.put("塘沽区", "022");
        areaCodes.put("东郊区", "022");
        areaCodes.put("西郊区", "022");
        areaCodes.put("大港区", "022");
        areaCodes.put("河东区", "022");
        areaCodes.put("河北区", "022");
        areaCodes.put("红桥区", "022");
        areaCodes.put("汉沽区", "022");
        areaCodes.put("南郊区", "022");
        areaCodes.put("北郊区", "022");

        //内蒙
        areaCodes.put("呼和浩特市", "0471");
        areaCodes.put("二连浩特市", "0479");

        areaCodes.put("临河市", "0478");
        areaCodes.put("东胜市", "0477");
        areaCodes.put("满洲里市", "0470");
        areaCodes.put("赤峰市", "0476");
        areaCodes.put("乌兰浩特市", "0482");
        areaCodes.put("鄂尔多斯市", "0477");
        // 兴安盟 is put before 大兴安岭地区 (0457), so the partial query "兴安" returns 0482 from this entry.
        areaCodes.put("兴安盟", "0482");
        areaCodes.put("乌兰察布盟", "0474");
        areaCodes.put("阿拉善盟", "0483");
        areaCodes.put("集宁市", "0474");
        areaCodes.put("包头市", "0472");
        areaCodes.put("乌海市", "0473");
        areaCodes.put("海拉尔市", "0470");
        areaCodes.put("牙克石市", "0470");
        areaCodes.put("锡林浩特市", "0479");
        areaCodes.put("通辽市", "0475");
        areaCodes.put("呼伦贝尔市", "0470");
        areaCodes.put("锡林郭勒盟", "0479");
        areaCodes.put("巴彦淖尔盟", "0478");

        //山西
        areaCodes.put("太原市", "0351");
        areaCodes.put("忻州市", "0350");

        areaCodes.put("临汾市", "0357");
        areaCodes.put("运城市", "0359");
        areaCodes.put("长治市", "0355");
        areaCodes.put("朔州市", "0349");
        areaCodes.put("吕梁地区", "0358");
        areaCodes.put("榆次市", "0354");  //晋中市
        areaCodes.put("大同市", "0352");
        areaCodes.put("侯马市", "0357");  //临汾市
        areaCodes.put("阳泉市", "0353");
        areaCodes.put("晋城市", "0356");
        areaCodes.put("晋中市", "0354");

        //河北
        areaCodes.put("石家庄市", "0311");
        areaCodes.put("辛集市", "0311");
        areaCodes.put("邢台市", "0319");
        areaCodes.put("邯郸市", "0310");
        areaCodes.put("泊头市", "0317");
        areaCodes.put("唐山市", "0315");
        areaCodes.put("北戴河", "0335");
        areaCodes.put("保定市", "0312");
        areaCodes.put("定州市", "0312");
        areaCodes.put("廊坊市", "0316");
        areaCodes.put("南宫市", "0319");
        areaCodes.put("衡水市", "0318");
        areaCodes.put("沙河市", "0319");
        areaCodes.put("沧州市", "0317");
        areaCodes.put("任丘市", "0317");
        areaCodes.put("秦皇岛市", "0335");
        areaCodes.put("承德市", "0314");
        areaCodes.put("涿州市", "0312");
        areaCodes.put("张家口市", "0313");

        //辽宁
        areaCodes.put("沈阳市", "024");
        areaCodes.put("铁岭市", "0410");
        areaCodes.put("抚顺市", "0413");
        areaCodes.put("海城市", "0412");
        areaCodes.put("大连市", "0411");
        areaCodes.put("本溪市", "0414");
        areaCodes.put("锦州市", "0416");
        areaCodes.put("兴城市", "0429");
        areaCodes.put("北票市", "0421");
        areaCodes.put("盘锦市", "0427");
        areaCodes.put("辽阳市", "0419");
        // 铁岭市 was already put with the same code. Re-putting an existing key in a LinkedHashMap
        // keeps its first position and the value is identical, so this line leaves the table
        // unchanged.
        areaCodes.put("铁岭市", "0410");
        areaCodes.put("鞍山市", "0412");
        areaCodes.put("营口市", "0417");
        areaCodes.put("瓦房店市", "0411");
        areaCodes.put("丹东市", "0415");
        areaCodes.put("锦西市", "0429");
        areaCodes.put("朝阳市", "0421");
        areaCodes.put("阜新市", "0418");
        areaCodes.put("葫芦岛市", "0429");

        //吉林
        areaCodes.put("长春市", "0431");
        areaCodes.put("吉林市", "0432");
        areaCodes.put("延吉市", "0433");
        areaCodes.put("龙井市", "0433");
        areaCodes.put("通化市", "0435");
        areaCodes.put("浑江市", "0439");
        areaCodes.put("四平市", "0434");
        areaCodes.put("辽源市", "0437");
        areaCodes.put("洮南市", "0436");
        areaCodes.put("松原市", "0438");
        areaCodes.put("扶余市", "0438");
        areaCodes.put("桦甸市", "0432");
        areaCodes.put("图门市", "0433");
        areaCodes.put("敦化市", "0433");
        areaCodes.put("集安市", "0435");
        areaCodes.put("梅河口市", "0448");
        areaCodes.put("公主岭市", "0434");
        areaCodes.put("白城市", "0436");
        areaCodes.put("白山市", "0439");
        areaCodes.put("延边朝鲜族自治州", "0433");

        //黑龙
        areaCodes.put("哈尔滨市", "0451");
        areaCodes.put("肇东市", "0451");
        areaCodes.put("伊春市", "0458");
        areaCodes.put("鹤岗市", "0468");
        areaCodes.put("双鸭山市", "0469");
        areaCodes.put("牡丹江市", "0453");
        areaCodes.put("鸡西市", "0467");
        areaCodes.put("大庆市", "0459");
        areaCodes.put("黑河市", "0456");
        areaCodes.put("大兴安岭地区", "0457");
        areaCodes.put("阿城市", "0450");
        areaCodes.put("绥化市", "0455");
        areaCodes.put("佳木斯市", "0454");
        areaCodes.put("七台河市", "0464");
        areaCodes.put("同江市", "0454");
        areaCodes.put("绥汾河市", "0453");
        areaCodes.put("齐齐哈尔市", "0452");
        areaCodes.put("北安市", "0456");
        areaCodes.put("五大连池市", "0456");

        //江苏
        areaCodes.put("南京市", "025");
        areaCodes.put("镇江市", "0511");
        areaCodes.put("常州市", "0519");
        areaCodes.put("宜兴市", "0510");
        areaCodes.put("苏州市", "0512");
        areaCodes.put("徐州市", "0516");
        areaCodes.put("淮阴市", "0517");
        areaCodes.put("宿迁市", "0527");
        areaCodes.put("东台市", "0515");
        areaCodes.put("泰州市", "0523");
        areaCodes.put("南通市", "0513");
        areaCodes.put("仪征市", "0514");
        areaCodes.put("丹阳市", "0511");
        areaCodes.put("无锡市", "0510");
        areaCodes.put("江阴市", "0510");
        areaCodes.put("常熟市", "0520");
        areaCodes.put("连云港市", "0518");
        areaCodes.put("淮安市", "0517");
        areaCodes.put("盐城市", "0515");
        areaCodes.put("扬州市", "0514");
        areaCodes.put("兴化市", "0523");

        //安徽
        areaCodes.put("合肥市", "0551");
        areaCodes.put("蚌埠市", "0552");
        areaCodes.put("淮北市", "0561");
        areaCodes.put("毫州市", "0558");
        areaCodes.put("巢湖市", "0565");
        areaCodes.put("芜湖市", "0553");
        areaCodes.put("黄山市", "0559");
        areaCodes.put("铜陵市", "0562");
        areaCodes.put("安庆市", "0556");
        areaCodes.put("淮南市", "0554");
        areaCodes.put("宿州市", "0557");
        areaCodes.put("阜阳市", "0558");
        areaCodes.put("六安市", "0564");
        areaCodes.put("滁州市", "0550");
        areaCodes.put("宣城市", "0563");
        areaCodes.put("马鞍山市", "0555");
        areaCodes.put("池州市", "0566");

        //山东
        areaCodes.put("济南市", "0531");
        areaCodes.put("临清市", "0635");
        areaCodes.put("淄博市", "0533");
        areaCodes.put("东营市", "0546");
        areaCodes.put("诸城市", "0536");
        areaCodes.put("烟台市", "0535");
        areaCodes.put("青岛市", "0532");
        areaCodes.put("莱芜市", "0634");
        areaCodes.put("济宁市", "0537");
        areaCodes.put("菏泽市", "0530");
        areaCodes.put("日照市", "0633");
        areaCodes.put("藤州市", "0632");
        areaCodes.put("聊城市", "0635");
        areaCodes.put("德州市", "0534");
        areaCodes.put("滨州市", "0543");
        areaCodes.put("潍坊市", "0536");
        areaCodes.put("青州市", "0536");
        areaCodes.put("威海市", "0631");
        areaCodes.put("泰安市", "0538");
        areaCodes.put("新泰市", "0538");
        areaCodes.put("曲阜市", "0537");
        areaCodes.put("临沂市", "0539");
        areaCodes.put("枣庄市", "0632");

        //浙江
        areaCodes.put("杭州市", "0571");
        areaCodes.put("下城区", "0571");
        areaCodes.put("江干区", "0571");
        areaCodes.put("绍兴市", "0575");
        areaCodes.put("嘉兴市", "0573");
        areaCodes.put("宁波市", "0574");
        areaCodes.put("舟山市", "0580");
        areaCodes.put("椒江市", "0576");
        areaCodes.put("兰溪市", "0579");
        areaCodes.put("衢州市", "0570");
        areaCodes.put("温州市", "0577");
        areaCodes.put("东阳市", "0579");
        areaCodes.put("乐清市", "0577");
        areaCodes.put("上城区", "0571");
        areaCodes.put("西湖区", "0571");
        areaCodes.put("萧山市", "0571");
        areaCodes.put("湖州市", "0572");
        areaCodes.put("海宁市", "0573");
        areaCodes.put("余姚市", "0574");
        areaCodes.put("临海市", "0576");
        areaCodes.put("金华市", "0579");
        areaCodes.put("丽水市", "0578");
        areaCodes.put("江山市", "0570");
        areaCodes.put("义乌市", "0579");
        areaCodes.put("瑞安市", "0577");
        areaCodes.put("台州市", "0576");

        //江西
        areaCodes.put("南昌市", "0791");
        areaCodes.put("景德镇市", "0798");
        areaCodes.put("鹰潭市", "0701");
        areaCodes.put("新余市", "0790");
        areaCodes.put("赣州市", "0797");
        areaCodes.put("井冈山市", "0796");
        areaCodes.put("临川市", "0794");
        areaCodes.put("九江市", "0792");
        areaCodes.put("上饶市", "0793");
        areaCodes.put("宜春市", "0795");
        areaCodes.put("萍乡市", "0799");
        areaCodes.put("吉安市", "0796");
        areaCodes.put("抚州市", "0794");

        //福建
        areaCodes.put("福州市", "0591");
        areaCodes.put("南平市", "0599");
        areaCodes.put("厦门市", "0592");
        areaCodes.put("石狮市", "0595");
        areaCodes.put("龙岩市", "0597");
        areaCodes.put("永安市", "0598");
        areaCodes.put("莆田市", "0594");
        areaCodes.put("邵武市", "0599");
        areaCodes.put("泉州市", "0595");
        areaCodes.put("漳州市", "0596");
        areaCodes.put("三明市", "0598");
        areaCodes.put("宁德市", "0593");

        //湖南
        areaCodes.put("长沙市", "0731");
        areaCodes.put("湘乡市", "0732");
        areaCodes.put("益阳市", "0737");
        areaCodes.put("汨罗市", "0730");
        areaCodes.put("津市市", "0736");
        areaCodes.put("大庸市", "0744");
        areaCodes.put("连源市", "0738");
        areaCodes.put("怀化市", "0745");
        areaCodes.put("衡阳市", "0734");
        areaCodes.put("邵阳市", "0739");
        areaCodes.put("永州市", "0746");
        areaCodes.put("张家界市", "0744");
        areaCodes.put("湘潭市", "0732");
        areaCodes.put("株洲市", "0733");
        areaCodes.put("岳阳市", "0730");
        areaCodes.put("常德市", "0736");
        areaCodes.put("吉首市", "0743");
        areaCodes.put("娄底市", "0738");
        areaCodes.put("冷水江市", "0738");
        areaCodes.put("洪江市", "0745");
        areaCodes.put("耒阳市", "0734");
        areaCodes.put("彬州市", "0735");
        // Same as the earlier 冷水江市 put with the same code, so neither the value nor the scan
        // position changes.
        areaCodes.put("冷水江市", "0738");
        areaCodes.put("湘西土家族苗族自治州", "0743");

        //湖北
        areaCodes.put("武汉市", "027");
        areaCodes.put("天门市", "0728");
        areaCodes.put("应城市", "0712");
        areaCodes.put("仙桃市", "0728");
        areaCodes.put("沙市市", "0716");
        areaCodes.put("荆门市", "0724");
        areaCodes.put("鄂州市", "0711");
        areaCodes.put("咸宁市", "0715");
        areaCodes.put("蒲昕市", "0715");
        areaCodes.put("老河口市", "0710");
        areaCodes.put("十堰市", "0719");
        areaCodes.put("枝城市", "0717");
        areaCodes.put("利川市", "0718");
        areaCodes.put("黄冈市", "0713");
        areaCodes.put("麻城市", "0713");
        areaCodes.put("孝感市", "0712");
        areaCodes.put("安陆市", "0712");
        areaCodes.put("洪湖市", "0728");
        areaCodes.put("石首市", "0716");
        areaCodes.put("黄石市", "0714");
        areaCodes.put("武穴市", "0713");
        areaCodes.put("襄樊市", "0710");
        areaCodes.put("随州市", "0722");
        areaCodes.put("丹江口市", "0719");
        areaCodes.put("宜昌市", "0717");
        areaCodes.put("恩施土家族苗族自治州", "0718");
        areaCodes.put("荆州市", "0716");

        //河南
        areaCodes.put("郑州市", "0371");
        areaCodes.put("焦作市", "0391");
        areaCodes.put("鹤壁市", "0392");
        areaCodes.put("许昌市", "0374");
        areaCodes.put("驻马店市", "0396");
        areaCodes.put("周口市", "0394");
        areaCodes.put("洛阳市", "0379");
        areaCodes.put("义马市", "0398");
        areaCodes.put("开封市", "0378");
        areaCodes.put("新乡市", "0373");
        areaCodes.put("安阳市", "0372");
        areaCodes.put("濮阳市", "0393");
        areaCodes.put("漯河市", "0395");
        areaCodes.put("信阳市", "0376");
        areaCodes.put("平顶山市", "0375");
        areaCodes.put("三门峡市", "0398");
        areaCodes.put("南阳市", "0377");
        areaCodes.put("商丘市", "0370");

        //广东
        areaCodes.put("广州市", "020");
        areaCodes.put("东莞市", "0769");
        areaCodes.put("梅州市", "0753");
        areaCodes.put("潮州市", "0768");
        areaCodes.put("汕尾市", "0660");
        areaCodes.put("深圳市", "0755");
        areaCodes.put("茂名市", "0668");
        areaCodes.put("佛山市", "0757");
        areaCodes.put("江门市", "0750");
        areaCodes.put("珠海市", "0756");
        areaCodes.put("云浮市", "0766");
        areaCodes.put("清远市", "0763");
        areaCodes.put("韶关市", "0751");
        areaCodes.put("汕头市", "0754");
        areaCodes.put("惠州市", "0752");
        areaCodes.put("河源市", "0762");
        areaCodes.put("湛江市", "0759");
        areaCodes.put("肇庆市", "0758");
        areaCodes.put("中山市", "0760");
        areaCodes.put("阳江市", "0662");
        areaCodes.put("揭阳市", "0663");

        //海南
        areaCodes.put("海口市", "0898");
        areaCodes.put("通什市", "0898");
        areaCodes.put("三亚市", "0898");
        areaCodes.put("海南省", "0898");

        //广西


        areaCodes.put("南宁地区", "0771");
        areaCodes.put("百色市", "0776");
        areaCodes.put("北海市", "0779");
        areaCodes.put("桂林市", "0773");
        areaCodes.put("柳州地区", "0760");
        areaCodes.put("河池市", "0778");
        areaCodes.put("贵港市", "0775");
        areaCodes.put("凭祥市", "0771");
        areaCodes.put("钦州市", "0777");
        areaCodes.put("玉林市", "0775");
        areaCodes.put("梧州市", "0774");
        areaCodes.put("合山市", "0760");
        areaCodes.put("防城港市", "0770");
        areaCodes.put("贺州市", "0774");

        //贵州
        areaCodes.put("贵阳市", "0851");
        areaCodes.put("铜仁地市", "0856");
        areaCodes.put("都匀市", "0854");
        areaCodes.put("兴义市", "0859");
        areaCodes.put("赤水市", "0852");
        areaCodes.put("黔西南布依族苗族自治州", "0859");
        areaCodes.put("黔南布依族苗族自治州", "0854");
        areaCodes.put("六盘水市", "0858");
        areaCodes.put("凯里市", "0855");
        areaCodes.put("安顺市", "0853");
        areaCodes.put("遵义市", "0852");
        areaCodes.put("毕节地区", "0857");
        areaCodes.put("黔东南苗族侗族自治州", "0855");

        areaCodes.put("成都市", "028");
        areaCodes.put("温江县", "028");
        areaCodes.put("攀枝花市", "0812");
        areaCodes.put("德阳市", "0838");
        areaCodes.put("广元市", "0839");
        areaCodes.put("内江市", "0832");
        areaCodes.put("南充市", "0817");
        areaCodes.put("宜宾市", "0831");
        areaCodes.put("达州市", "0818");
        areaCodes.put("巴中市", "0827");
        areaCodes.put("阿坝藏族羌族自治州", "0837");
        areaCodes.put("凉山彝族自治州", "0834");
        areaCodes.put("都江堰市", "028");
        areaCodes.put("自贡市", "0813");
        areaCodes.put("泸州市", "0830");
        areaCodes.put("绵阳市", "0816");
        areaCodes.put("遂宁市", "0825");
        areaCodes.put("乐山市", "0833");
        areaCodes.put("眉山市", "0833");
        areaCodes.put("广安市", "0826");
        areaCodes.put("雅安市", "0835");
        areaCodes.put("资阳市", "0832");
        areaCodes.put("甘孜藏族自治州", "0836");

        //云南
        areaCodes.put("昆明市", "0871");
        areaCodes.put("曲靖市", "0874");
        areaCodes.put("开远市", "0873");
        areaCodes.put("大理市", "0872");
        areaCodes.put("保山市", "0875");
        areaCodes.put("丽江地区", "0888");
        areaCodes.put("红河哈尼族彝族自治州", "0873");
        areaCodes.put("西双版纳傣族自治州", "0691");
        areaCodes.put("德宏傣族景颇族自治州", "0692");
        areaCodes.put("迪庆藏族自治州", "0887");
        areaCodes.put("东川市", "0881");
        areaCodes.put("昭通市", "0870");
        areaCodes.put("个旧市", "0873");
        areaCodes.put("楚雄彝族自治州", "0878");
        areaCodes.put("思茅地区", "0879");
        areaCodes.put("临沧地区", "0883");
        areaCodes.put("文山壮族苗族自治州", "0876");
        areaCodes.put("大理白族自治州", "0872");
        areaCodes.put("怒江傈僳族自治州", "0886");
        areaCodes.put("玉溪市", "0877");

        //陕西
        areaCodes.put("西安市", "029");
        areaCodes.put("渭南市", "0913");
        areaCodes.put("延安市", "0911");
        areaCodes.put("汉中市", "0916");
        areaCodes.put("榆林市", "0912");
        areaCodes.put("商洛市", "0914");
        areaCodes.put("咸阳市", "0910");
        areaCodes.put("韩城市", "0913");
        areaCodes.put("宝鸡市", "0917");
        areaCodes.put("铜川市", "0919");
        areaCodes.put("安康市", "0915");

        //甘肃
        areaCodes.put("兰州市", "0931");
        areaCodes.put("临夏回族自治州", "0930");
        areaCodes.put("张掖市", "0936");
        areaCodes.put("嘉峪关市", "0937");
        areaCodes.put("金昌市", "0937");
        areaCodes.put("平凉市", "0933");
        areaCodes.put("庆阳市", "0934");
        areaCodes.put("陇南地区", "0939");
        areaCodes.put("白银市", "0943");
        areaCodes.put("武威市", "0935");
        areaCodes.put("酒泉市", "0937");
        areaCodes.put("玉门市", "0937");
        areaCodes.put("天水市", "0938");
        areaCodes.put("西峰市", "0934");
        areaCodes.put("定西地区", "0932");
        areaCodes.put("甘南藏族自治州", "0941");

        //宁夏
        areaCodes.put("银川市", "0951");
        areaCodes.put("青铜峡市", "0953");
        areaCodes.put("固原市", "0954");
        areaCodes.put("吴忠市", "0953");
        areaCodes.put("石嘴山市", "0952");

        //青海
        areaCodes.put("西宁市", "0971");
        areaCodes.put("德令哈市", "0977");
        areaCodes.put("海北藏族自治州", "0970");
        areaCodes.put("海南藏族自治州", "0974");
        areaCodes.put("玉树藏族自治州", "0976");
        areaCodes.put("格尔木市", "0979");
        areaCodes.put("海东地区", "0972");
        areaCodes.put("黄南藏族自治州", "0973");
        areaCodes.put("果洛藏族自治州", "0975");
        areaCodes.put("海西蒙古族藏族自治州", "0977");

        //新疆
        areaCodes.put("乌鲁木齐市", "0991");
        areaCodes.put("石河子市", "0993");
        areaCodes.put("博乐塔拉蒙古族自治州", "0909");
        areaCodes.put("塔城地区", "0901");
        areaCodes.put("阿勒泰地区", "0906");
        areaCodes.put("哈密地区", "0902");
        areaCodes.put("阿克苏地区", "0997");
        areaCodes.put("阿图什市", "0908");
        areaCodes.put("巴音郭楞蒙古自治州", "0996");
        areaCodes.put("伊犁哈萨克自治州", "0992");
        areaCodes.put("昌吉回族自治州", "0994");
        areaCodes.put("奎屯市", "0992");
        areaCodes.put("克拉玛依市", "0990");
        areaCodes.put("伊宁市", "0999");
        areaCodes.put("吐鲁番市", "0995");
        areaCodes.put("库尔勒市", "0996");
        areaCodes.put("喀什地区", "0998");
        areaCodes.put("和田地区", "0903");
        areaCodes.put("克孜勒苏柯尔克孜自治州", "0908");

        //西藏
        areaCodes.put("拉萨市", "0891");
        areaCodes.put("昌都地区", "0895");
        areaCodes.put("那曲地区", "0896");
        areaCodes.put("林芝地区", "0894");
        areaCodes.put("日喀则地区", "0892");
        areaCodes.put("山南地区", "0893");
        areaCodes.put("阿里地区", "0897");

        //重庆
        areaCodes.put("重庆市", "023");
        // Every key in this block contains "重庆市". An exact "重庆市" is caught by the containsKey
        // step, and a partial "重庆" stops at 重庆市 first. All four map to 023, so their order does
        // not change any result.
        areaCodes.put("重庆市辖县", "023");
        areaCodes.put("重庆市辖区", "023");
        areaCodes.put("重庆市辖市", "023");
        //港澳台
        areaCodes.put("台湾省", "00886");
        areaCodes.put("基隆", "008862");
        areaCodes.put("台南", "0088689");
        areaCodes.put("台北", "008862");
        areaCodes.put("台中", "008864");
        areaCodes.put("高雄", "008867");
        // Only these two keys contain "香港" or "澳门", so partial queries for either resolve to their
        // own entry regardless of order.
        areaCodes.put("香港特别行政区", "000852");
        areaCodes.put("澳门特别行政区", "000853");
    }


    // Returns the code of the entry with exactly that name, else of the first entry whose name
    // contains the given text, or "" if none does.
    public String findAreaCode(String name) {
        // Starts as the not-found result. It is overwritten only on a substring hit, so a miss or
        // an exception returns "".
        String code = "";
        // The catch covers a null name. containsKey(null) is false because no null key is ever
        // put, and then key.indexOf(null) throws NullPointerException on the first entry. That is
        // printed, and "" is returned.
        try {
            // "鞍山市" is also contained in 马鞍山市 (0555), so an exact name is looked up first.
            if (areaCodes.containsKey(name)) {
                // An exact key costs one hash lookup and skips the scan entirely. The stored value
                // is a String, so toString returns it unchanged.
                return areaCodes.get(name).toString();
            }
            // This loop walks the table in the order populate filled it. When several keys contain
            // the query, the first of them wins: "朝阳" is contained in both 朝阳区 (010) and 朝阳市
            // (0421), and "海南" in both 海南省 (0898) and 海南藏族自治州 (0974).
            Iterator it = areaCodes.entrySet().iterator();

            // A miss walks every entry before giving up, so a lookup for an unknown name costs a
            // full pass over the table.
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = entry.getKey().toString();
                String value = entry.getValue().toString();

                // The query must be contained in a key, not the other way round. "沈阳" finds 沈阳市
                // and returns 024. "北京市海淀区" contains 北京市 but is contained in no key, so it returns
                // "". Matching is exact by character, so a query with added spaces or other extra
                // text does not match.
                if (key.indexOf(name) >= 0) {
                    code = value;
                    // Leaving the loop on the first hit is what makes insertion order decide ties.
                    // Without the break, the last matching key in the table would supply the code
                    // instead.
                    break;
                }
            }//while

        } catch (Exception e) {
            // The exception is only printed. Callers see the same "" as for an unknown name and
            // cannot tell a failed lookup from a miss.
            e.printStackTrace();
        }
        // Holds either "" or the code of the first key that contained the query. An exact match
        // has already returned above.
        return code;
    }


}
