package ph.talrenor.squareflagselector;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ad = 2131230893;

    public static final int ae = 2131230897;

    public static final int af = 2131230898;

    public static final int ag = 2131230899;

    public static final int ai = 2131230900;

    public static final int al = 2131230901;

    public static final int am = 2131230946;

    public static final int ao = 2131230947;

    public static final int aq = 2131231040;

    public static final int ar = 2131231041;

    public static final int at = 2131231042;

    public static final int au = 2131231043;

    public static final int aw = 2131231052;

    public static final int ax = 2131231053;

    public static final int az = 2131231054;

    public static final int ba = 2131231055;

    public static final int bb = 2131231058;

    public static final int bd = 2131231059;

    public static final int be = 2131231060;

    public static final int bf = 2131231061;

    public static final int bg = 2131231062;

    public static final int bh = 2131231082;

    public static final int bi = 2131231083;

    public static final int bj = 2131231198;

    public static final int bl = 2131231199;

    public static final int bm = 2131231200;

    public static final int bn = 2131231201;

    public static final int bo = 2131231202;

    public static final int bq = 2131231205;

    public static final int br = 2131231206;

    public static final int bs = 2131231207;

    public static final int bt = 2131231208;

    public static final int bv = 2131231225;

    public static final int bw = 2131231226;

    public static final int by = 2131231227;

    public static final int bz = 2131231228;

    public static final int ca = 2131231229;

    public static final int cc = 2131231231;

    public static final int cd = 2131231232;

    public static final int cefta = 2131231233;

    public static final int cf = 2131231234;

    public static final int cg = 2131231235;

    public static final int ch = 2131231236;

    public static final int ci = 2131231239;

    public static final int ck = 2131231244;

    public static final int cl = 2131231245;

    public static final int cm = 2131231247;

    public static final int cn = 2131231248;

    public static final int co = 2131231249;

    public static final int cp = 2131231293;

    public static final int cr = 2131231294;

    public static final int cu = 2131231298;

    public static final int cv = 2131231299;

    public static final int cw = 2131231300;

    public static final int cx = 2131231301;

    public static final int cy = 2131231302;

    public static final int cz = 2131231303;

    public static final int de = 2131231304;

    public static final int dg = 2131231321;

    public static final int dj = 2131231325;

    public static final int dk = 2131231326;

    public static final int dm = 2131231327;

    public static final int dz = 2131231329;

    public static final int ea = 2131231330;

    public static final int ec = 2131231331;

    public static final int ee = 2131231333;

    public static final int eg = 2131231334;

    public static final int eh = 2131231335;

    public static final int er = 2131231336;

    public static final int es = 2131231338;

    public static final int es_ct = 2131231339;

    public static final int es_ga = 2131231340;

    public static final int et = 2131231341;

    public static final int eu = 2131231342;

    public static final int fi = 2131231439;

    public static final int fj = 2131231440;

    public static final int fk = 2131231441;

    public static final int fm = 2131231442;

    public static final int fo = 2131231443;

    public static final int fr = 2131231445;

    public static final int ga = 2131231450;

    public static final int gb = 2131231451;

    public static final int gb_eng = 2131231452;

    public static final int gb_nir = 2131231453;

    public static final int gb_sct = 2131231454;

    public static final int gb_wls = 2131231455;

    public static final int gd = 2131231456;

    public static final int ge = 2131231457;

    public static final int gf = 2131231458;

    public static final int gg = 2131231459;

    public static final int gh = 2131231460;

    public static final int gi = 2131231461;

    public static final int gl = 2131231464;

    public static final int gm = 2131231465;

    public static final int gn = 2131231499;

    public static final int gp = 2131231507;

    public static final int gq = 2131231508;

    public static final int gr = 2131231509;

    public static final int gs = 2131231510;

    public static final int gt = 2131231511;

    public static final int gu = 2131231512;

    public static final int gw = 2131231513;

    public static final int gy = 2131231514;

    public static final int hk = 2131231515;

    public static final int hm = 2131231516;

    public static final int hn = 2131231517;

    public static final int hr = 2131231519;

    public static final int ht = 2131231520;

    public static final int hu = 2131231521;

    public static final int ic = 2131231543;

    public static final int ic_as = 2131231556;

    public static final int ic_default = 2131231597;

    public static final int ic_do = 2131231600;

    public static final int ic_in = 2131231624;

    public static final int ic_is = 2131231625;

    public static final int ic_ph = 2131231675;

    public static final int id = 2131231751;

    public static final int ie = 2131231752;

    public static final int il = 2131231753;

    public static final int im = 2131231754;

    public static final int io = 2131231766;

    public static final int iq = 2131231767;

    public static final int ir = 2131231768;

    public static final int it = 2131231769;

    public static final int je = 2131231771;

    public static final int jm = 2131231772;

    public static final int jo = 2131231773;

    public static final int jp = 2131231774;

    public static final int ke = 2131231775;

    public static final int kg = 2131231776;

    public static final int kh = 2131231777;

    public static final int ki = 2131231778;

    public static final int km = 2131231779;

    public static final int kn = 2131231780;

    public static final int kp = 2131231781;

    public static final int kr = 2131231782;

    public static final int kw = 2131231783;

    public static final int ky = 2131231784;

    public static final int kz = 2131231785;

    public static final int la = 2131231786;

    public static final int lb = 2131231788;

    public static final int lc = 2131231789;

    public static final int li = 2131231790;

    public static final int lk = 2131231803;

    public static final int lr = 2131231806;

    public static final int ls = 2131231807;

    public static final int lt = 2131231808;

    public static final int lu = 2131231809;

    public static final int lv = 2131231810;

    public static final int ly = 2131231811;

    public static final int ma = 2131231823;

    public static final int mc = 2131231990;

    public static final int md = 2131231991;

    public static final int me = 2131231992;

    public static final int mf = 2131231993;

    public static final int mg = 2131231994;

    public static final int mh = 2131231995;

    public static final int mk = 2131231996;

    public static final int ml = 2131231997;

    public static final int mm = 2131231998;

    public static final int mn = 2131231999;

    public static final int mo = 2131232000;

    public static final int mp = 2131232095;

    public static final int mq = 2131232096;

    public static final int mr = 2131232097;

    public static final int ms = 2131232099;

    public static final int mt = 2131232100;

    public static final int mu = 2131232138;

    public static final int mv = 2131232139;

    public static final int mw = 2131232140;

    public static final int mx = 2131232141;

    public static final int my = 2131232142;

    public static final int mz = 2131232143;

    public static final int na = 2131232144;

    public static final int nc = 2131232147;

    public static final int ne = 2131232148;

    public static final int nf = 2131232149;

    public static final int ng = 2131232150;

    public static final int ni = 2131232151;

    public static final int nl = 2131232152;

    public static final int no = 2131232153;

    public static final int np = 2131232167;

    public static final int nr = 2131232168;

    public static final int nu = 2131232169;

    public static final int nz = 2131232170;

    public static final int om = 2131232173;

    public static final int pa = 2131232180;

    public static final int pe = 2131232182;

    public static final int pf = 2131232183;

    public static final int pg = 2131232184;

    public static final int ph = 2131232185;

    public static final int pk = 2131232186;

    public static final int pl = 2131232187;

    public static final int pm = 2131232188;

    public static final int pn = 2131232189;

    public static final int pr = 2131232191;

    public static final int ps = 2131232198;

    public static final int pt = 2131232199;

    public static final int pw = 2131232200;

    public static final int py = 2131232201;

    public static final int qa = 2131232202;

    public static final int re = 2131232203;

    public static final int ro = 2131232208;

    public static final int rs = 2131232212;

    public static final int ru = 2131232213;

    public static final int rw = 2131232214;

    public static final int sa = 2131232215;

    public static final int sb = 2131232217;

    public static final int sc = 2131232218;

    public static final int sd = 2131232222;

    public static final int se = 2131232223;

    public static final int sg = 2131232225;

    public static final int sh = 2131232226;

    public static final int si = 2131232227;

    public static final int sj = 2131232228;

    public static final int sk = 2131232229;

    public static final int sl = 2131232230;

    public static final int sm = 2131232231;

    public static final int sn = 2131232232;

    public static final int so = 2131232233;

    public static final int sr = 2131232234;

    public static final int ss = 2131232235;

    public static final int st = 2131232236;

    public static final int sv = 2131232381;

    public static final int sx = 2131232382;

    public static final int sy = 2131232383;

    public static final int sz = 2131232384;

    public static final int ta = 2131232385;

    public static final int tc = 2131232387;

    public static final int td = 2131232388;

    public static final int tf = 2131232391;

    public static final int tg = 2131232392;

    public static final int th = 2131232393;

    public static final int tj = 2131232394;

    public static final int tk = 2131232395;

    public static final int tl = 2131232396;

    public static final int tm = 2131232397;

    public static final int tn = 2131232398;

    public static final int to = 2131232399;

    public static final int tr = 2131232403;

    public static final int tt = 2131232405;

    public static final int tv = 2131232599;

    public static final int tw = 2131232600;

    public static final int tz = 2131232601;

    public static final int ua = 2131232602;

    public static final int ug = 2131232603;

    public static final int um = 2131232604;

    public static final int un = 2131232605;

    public static final int us = 2131232606;

    public static final int uy = 2131232608;

    public static final int uz = 2131232609;

    public static final int va = 2131232610;

    public static final int vc = 2131232611;

    public static final int ve = 2131232612;

    public static final int vg = 2131232613;

    public static final int vi = 2131232614;

    public static final int vn = 2131232616;

    public static final int vu = 2131232618;

    public static final int wf = 2131232621;

    public static final int ws = 2131232624;

    public static final int xk = 2131232625;

    public static final int xx = 2131232626;

    public static final int ye = 2131232627;

    public static final int yt = 2131232717;

    public static final int za = 2131232718;

    public static final int zm = 2131232719;

    public static final int zw = 2131232720;

    private drawable() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132213762;

    public static final int data_extraction_rules = 2132213764;

    private xml() {}
  }
}
