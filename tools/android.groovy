/*
 * Android support for the Maven build (gmavenplus, initialize phase): resolves the Android libraries
 * Gradle-style, unpacks the AARs onto the classpath, runs Debian's aapt over the app's and libraries'
 * res, writes the R classes and Robolectric's config.
 */
import groovy.json.JsonSlurper
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import org.apache.maven.artifact.versioning.ComparableVersion

def t0 = System.currentTimeMillis()
def props = project.properties
def buildDir = new File(project.build.directory)
def baseDir = project.basedir
def aarRoot = new File(buildDir, 'aar')
def androidOut = new File(buildDir, 'android')
def genDir = new File(buildDir, 'generated-sources/aapt')
def frameworkRes = props.getProperty('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk')
def frameworkApi = (props.getProperty('android.frameworkApi', '29')) as int
def aaptExe = props.getProperty('android.aapt', 'aapt')
def appPackage = props.getProperty('android.package')
def manifestFile = new File(baseDir, props.getProperty('android.manifest', 'src/main/AndroidManifest.xml'))
def resDir = new File(baseDir, props.getProperty('android.res', 'src/main/res'))
def assetsDir = new File(baseDir, props.getProperty('android.assets', 'src/main/assets'))

def repoSystem = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def V = { String s -> new ComparableVersion(s) }
def maxV = { Collection<String> vs -> vs.max { a, b -> V(a) <=> V(b) } }

// ---------------------------------------------------------------- inputs
def parseList = { String s ->
    (s ?: '').split(/[\s,]+/).findAll { it && !it.startsWith('#') }.collect {
        def p = it.split(':')
        if (p.size() < 3) throw new IllegalArgumentException("bad coordinate '$it' (want group:artifact:version)")
        [g: p[0], a: p[1], v: p[-1], c: p.size() > 3 ? p[2] : '']
    }
}
def compileRoots = parseList(props.getProperty('android.dependencies'))
def testRoots = parseList(props.getProperty('android.testDependencies'))
def pins = [:]   // g:a -> version (this pom's dependencyManagement is a hard pin)
project.dependencyManagement?.dependencies?.each { pins["${it.groupId}:${it.artifactId}".toString()] = it.version }

// ---------------------------------------------------------------- metadata helpers
def resolveFile = { String g, String a, String c, String ext, String v ->
    try {
        repoSystem.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(g, a, c ?: '', ext, v), repos, null)).artifact.file
    } catch (Exception e) { null }
}
def pickVariant = { List variants ->
    def lib = variants.findAll { (it.attributes?.'org.gradle.category' ?: 'library') == 'library' }
    def cands = lib.findAll { it.attributes?.'org.gradle.usage' == 'java-runtime' } ?: lib.findAll { it.attributes?.'org.gradle.usage' == 'java-api' }
    if (!cands) return null
    def score = { var ->
        def at = var.attributes ?: [:]
        int s = 0
        def p = at.'org.jetbrains.kotlin.platform.type'
        s += p == null ? 0 : p == 'androidJvm' ? 100 : p == 'jvm' ? 50 : -1000
        def env = at.'org.gradle.jvm.environment'
        s += env == null ? 0 : env == 'android' ? 20 : env == 'standard-jvm' ? 10 : -1000
        def bt = at.'com.android.build.api.attributes.BuildTypeAttr'
        s += bt == null ? 0 : bt == 'release' ? 5 : -5
        s
    }
    def best = cands.max { score(it) }
    score(best) < -500 ? null : best
}
def descCache = [:]
def describe = { String g, String a, String v ->
    def k = "$g:$a:$v".toString()
    if (descCache.containsKey(k)) return descCache[k]
    def d = null
    def mod = resolveFile(g, a, '', 'module', v)
    def variant = mod == null ? null : pickVariant(new JsonSlurper().parse(mod).variants ?: [])
    if (variant != null) {
        def at = variant.'available-at'
        if (at) {
            d = [redirect: [g: at.group, a: at.module, v: at.version]]
        } else {
            def fname = variant.files ? variant.files[0].name : null
            d = [deps: (variant.dependencies ?: []).collect { dep ->
                    [g: dep.group, a: dep.module, c: '', v: dep.version?.strictly ?: dep.version?.requires ?: dep.version?.prefers,
                     ex: (dep.excludes ?: []).collect { e -> "${e.group ?: '*'}:${e.module ?: '*'}".toString() } as Set]
                 },
                 packaging: fname == null ? 'pom' : fname.endsWith('.aar') ? 'aar' : 'jar', missing: false]
        }
    } else {
        def pom = resolveFile(g, a, '', 'pom', v)
        if (pom == null) {
            def alt = ['-android', '-jvm'].collect { sfx -> [g: g, a: a + sfx, v: pins["$g:$a$sfx".toString()] ?: v] }
                    .find { !a.endsWith('-android') && !a.endsWith('-jvm') && resolveFile(it.g, it.a, '', 'pom', it.v) != null }
            d = alt ? [redirect: alt] : [deps: [], packaging: 'jar', missing: true]
        } else {
            def m = pom.getText('UTF-8') =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/
            def packaging = m.find() ? m.group(1) : 'jar'
            def res = repoSystem.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
            def deps = res.dependencies.findAll { !it.optional && it.scope in ['compile', 'runtime', ''] }.collect {
                [g: it.artifact.groupId, a: it.artifact.artifactId, v: it.artifact.version, c: it.artifact.classifier ?: '',
                 ex: it.exclusions.collect { e -> "${e.groupId}:${e.artifactId}".toString() } as Set]
            }
            d = [deps: deps, packaging: packaging == 'aar' ? 'aar' : (packaging == 'pom' ? 'pom' : 'jar'), missing: false]
        }
    }
    descCache[k] = d
    d
}
def rangeCache = [:]
def concreteVersion = { String g, String a, String v ->
    if (!(v.startsWith('[') || v.startsWith('('))) return v
    def m = v =~ /^\[([^,\]]+)\]$/
    if (m.matches()) return m.group(1)
    def k = "$g:$a:$v".toString()
    if (!rangeCache.containsKey(k)) {
        def r = repoSystem.resolveVersionRange(rs, new VersionRangeRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
        rangeCache[k] = r.highestVersion?.toString() ?: v.replaceAll(/[\[\]\(\)]/, '').split(',')[0]
    }
    rangeCache[k]
}

// ---------------------------------------------------------------- resolution (Gradle-like)
def excluded = { Set ex, String g, String a -> ex.any { it == "$g:$a" || it == "$g:*" || it == '*:*' || it == "*:$a" } }
def walk = { List roots, Map sel ->
    def requests = [:]
    def visited = [] as Set
    def queue = new ArrayDeque()
    roots.each { queue << [g: it.g, a: it.a, c: it.c, v: it.v, ex: [] as Set] }
    while (!queue.isEmpty()) {
        def n = queue.poll()
        def key = "${n.g}:${n.a}${n.c ? ':' + n.c : ''}".toString()
        def pin = pins["${n.g}:${n.a}".toString()]
        def v = n.v == null ? pin : concreteVersion(n.g, n.a, n.v)
        if (v == null) { log.debug("android: no version for $key, skipped"); continue }
        requests.computeIfAbsent(key, { [] as Set }) << v
        def chosen = pin ?: sel[key] ?: maxV(requests[key])
        if (!visited.add("$key:$chosen".toString())) continue
        def d = describe(n.g, n.a, chosen)
        if (d.redirect) { queue << [g: d.redirect.g, a: d.redirect.a, c: n.c, v: d.redirect.v, ex: n.ex]; continue }
        d.deps.each { dep ->
            if (!excluded(n.ex, dep.g, dep.a)) queue << [g: dep.g, a: dep.a, c: dep.c, v: dep.v, ex: (n.ex + dep.ex) as Set]
        }
    }
    requests
}
def select = { Map requests -> requests.collectEntries { k, vs -> [k, pins[k.split(':')[0..1].join(':')] ?: maxV(vs)] } }
def allRoots = compileRoots + testRoots
def sel = [:]
for (int i = 0; i < 10; i++) {
    def next = select(walk(allRoots, sel))
    if (next == sel) break
    sel = next
}
def compileKeys = select(walk(compileRoots, sel)).keySet()

// ---------------------------------------------------------------- download + unpack
aarRoot.mkdirs()
def unpackAar = { File aar, String name ->
    def dir = new File(aarRoot, name)
    def stamp = new File(dir, '.stamp')
    def sig = "${aar.absolutePath}:${aar.length()}:${aar.lastModified()}".toString()
    if (stamp.file && stamp.text == sig) return dir
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(aar).withCloseable { z ->
        z.entries().each { e ->
            def n = e.name
            if (e.directory) return
            if (n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' || n.startsWith('res/') || n.startsWith('assets/') ||
                    (n.startsWith('libs/') && n.endsWith('.jar'))) {
                def f = new File(dir, n); f.parentFile.mkdirs()
                f.withOutputStream { o -> o << z.getInputStream(e) }
            }
        }
    }
    stamp.text = sig
    dir
}
def libs = []      // [key, g, a, v, scope, dir] for every AAR, in graph order
def jars = []      // [key, g, a, v, c, scope, file]
def missing = []
sel.each { key, v ->
    def (g, a) = key.split(':')
    def c = key.split(':').size() > 2 ? key.split(':')[2] : ''
    def d = describe(g, a, v)
    if (d.redirect) return
    def scope = key in compileKeys ? 'compile' : 'test'
    if (d.missing) { missing << "$key:$v"; return }
    if (d.packaging == 'pom') return
    def f = resolveFile(g, a, c, d.packaging, v)
    if (f == null) { missing << "$key:$v (${d.packaging})"; return }
    if (d.packaging == 'aar') libs << [key: key, g: g, a: a, v: v, scope: scope, aar: f]
    else jars << [key: key, g: g, a: a, v: v, c: c, scope: scope, file: f]
}
if (missing) {
    throw new IllegalStateException("Android dependencies not found in the repositories (pin an existing version in <dependencyManagement>): " + missing.join(', '))
}

// ---------------------------------------------------------------- merge with Maven's own resolution
def handler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def mk = { String g, String a, String v, String scope, String c, File f ->
    def art = new MavenArtifact(g, a, v, scope, 'jar', c ?: null, handler)
    art.file = f; art.resolved = true; art
}
def result = new LinkedHashMap()   // g:a:c -> maven artifact
def versionOf = [:]
project.artifacts.each { art ->
    def key = "${art.groupId}:${art.artifactId}${art.classifier ? ':' + art.classifier : ''}".toString()
    if (art.type == 'aar') {
        libs << [key: key, g: art.groupId, a: art.artifactId, v: art.version, scope: art.scope, aar: art.file]
        return
    }
    result[key] = art; versionOf[key] = art.version
}
def better = { String key, String v -> !versionOf.containsKey(key) || (!pins[key.split(':')[0..1].join(':')] && V(v) > V(versionOf[key])) }
jars.each { j ->
    if (better(j.key, j.v)) { result[j.key] = mk(j.g, j.a, j.v, j.scope, j.c, j.file); versionOf[j.key] = j.v }
    else if (j.scope == 'compile' && result[j.key].scope == 'test') result[j.key].scope = 'compile'
}
def libByKey = new LinkedHashMap()
libs.each { l -> def o = libByKey[l.key]; if (o == null || V(l.v) > V(o.v)) libByKey[l.key] = l; if (o && l.scope == 'compile') libByKey[l.key].scope = 'compile' }
libs = libByKey.values().toList()
libs.each { l ->
    l.dir = unpackAar(l.aar, "${l.g}__${l.a}-${l.v}")
    def cj = new File(l.dir, 'classes.jar')
    if (cj.file) { result[l.key] = mk(l.g, l.a, l.v, l.scope, null, cj); versionOf[l.key] = l.v }
    new File(l.dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { lj ->
        def k = "${l.key}:libs-${lj.name}".toString()
        result[k] = mk(l.g, l.a, l.v, l.scope, 'libs-' + lj.name.replace('.jar', ''), lj)
    }
}
project.setResolvedArtifacts(new LinkedHashSet(result.values()))
log.info("android: ${libs.size()} AARs, ${jars.size()} jars from the Android graph; classpath now ${result.size()} entries")
new File(androidOut, 'dependencies.txt').with { parentFile.mkdirs(); text = result.values().collect { "${it.groupId}:${it.artifactId}:${it.version}:${it.scope}  ${it.file}" }.sort().join('\n') + '\n' }

// ---------------------------------------------------------------- resources (aapt v1)
androidOut.mkdirs()
def resLibs = libs.findAll { new File(it.dir, 'AndroidManifest.xml').file }
resLibs.each { l -> l.pkg = (new File(l.dir, 'AndroidManifest.xml').getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } }
resLibs = resLibs.findAll { it.pkg }

if (!new File(frameworkRes).file || !System.getenv('PATH').split(File.pathSeparator).any { new File(it, aaptExe).canExecute() } && !new File(aaptExe).canExecute())
    throw new IllegalStateException("needs Debian's aapt and $frameworkRes: apt-get install -y aapt android-framework-res (or run ./build.sh)")

def fwAttrsFile = new File(androidOut, "framework-attrs-${new File(frameworkRes).length()}.txt")
if (!fwAttrsFile.file) {
    def p = new ProcessBuilder(aaptExe, 'dump', 'resources', frameworkRes).redirectErrorStream(true).start()
    def names = new TreeSet()
    p.inputStream.eachLine('UTF-8') { line -> def m = line =~ /spec resource 0x[0-9a-f]+ android:attr\/(\S+):/; if (m.find()) names << m.group(1) }
    if (p.waitFor() != 0 || names.isEmpty()) throw new IllegalStateException("cannot read attrs of $frameworkRes (is `aapt` installed? apt-get install aapt android-framework-res)")
    fwAttrsFile.text = names.join('\n') + '\n'
}
def fwAttrs = fwAttrsFile.readLines() as Set

def sanitize = { File libDir ->
    def stamp = new File(libDir, '.sanitized')
    if (stamp.file && stamp.text == "$frameworkApi") return
    if (!new File(libDir, 'res').directory) { stamp.text = "$frameworkApi"; return }
    new File(libDir, 'res').listFiles()?.findAll { d -> (d.name =~ /-v(\d+)(?:$|-)/).with { it.find() && (it.group(1) as int) > frameworkApi } }?.each { d ->
        def dest = new File(libDir, "res-skipped/${d.name}"); dest.parentFile.mkdirs(); d.renameTo(dest)
    }
    def xmls = []
    new File(libDir, 'res').eachFileRecurse { if (it.name.endsWith('.xml')) xmls << it }
    def macros = [:]
    xmls.findAll { it.parentFile.name.startsWith('values') }.each { f ->
        f.getText('UTF-8').findAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, v -> macros[n] = v.trim() }
    }
    def unknown = { String n -> !fwAttrs.contains(n) }
    xmls.each { f ->
        def t = f.getText('UTF-8'), o = t
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
            t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*<\/dimen>/, '<item type="dimen" name="$1" format="fraction">$2</item>')
            t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
            t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
            t = t.replaceAll(/<attr\s+name="android:([^"]+)"\s*\/>/) { all, n -> unknown(n) ? '' : all }
            t = t.replaceAll(/(?s)<item\s+name="android:([^"]+)"\s*>.*?<\/item>/) { all, n -> unknown(n) ? '' : all }
        } else {
            t = t.replaceAll(/\s+android:([A-Za-z0-9_]+)\s*=\s*"[^"]*"/) { all, n -> unknown(n) ? '' : all }
        }
        if (macros) t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
        if (t != o) f.write(t, 'UTF-8')
    }
    stamp.text = "$frameworkApi"
}
resLibs.each { sanitize(it.dir) }

def ids = new TreeSet()
resLibs.each { l ->
    def r = new File(l.dir, 'res')
    if (r.directory) r.eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && !f.parentFile.name.startsWith('values')) f.getText('UTF-8').findAll(/@\+?id\/([A-Za-z0-9_.]+)/) { all, n -> ids << n }
    }
}
def idsRes = new File(androidOut, 'res-ids'); new File(idsRes, 'values').mkdirs()
new File(idsRes, 'values/ids.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ids.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n'

def manifestText = manifestFile.getText('UTF-8')
def activities = resLibs.collectMany { l ->
    def t = new File(l.dir, 'AndroidManifest.xml').getText('UTF-8')
    t.findAll(/(?s)<activity\b[^>]*\/>|<activity\b[^>]*[^\/]>.*?<\/activity>/).collect { a -> a.replaceAll(/android:name="\.([^"]+)"/, "android:name=\"${l.pkg}.\$1\"") }
}.unique()
if (!(manifestText =~ /<uses-sdk/)) manifestText = manifestText.replaceFirst(/(<manifest\b[^>]*>)/,
        "\$1\n    <uses-sdk android:minSdkVersion=\"${props.getProperty('android.minSdk', '23')}\" android:targetSdkVersion=\"${props.getProperty('android.targetSdk', '35')}\" />")
if (activities) manifestText = manifestText.replaceFirst(/<\/application>/, java.util.regex.Matcher.quoteReplacement('    ' + activities.join('\n        ') + '\n    </application>'))
def mergedManifest = new File(androidOut, 'AndroidManifest.xml')
mergedManifest.text = manifestText

def symDir = new File(androidOut, 'symbols'); symDir.mkdirs()
def apk = new File(androidOut, 'resources.ap_')
def cmd = [aaptExe, 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '--no-crunch',
           '-M', mergedManifest.path, '-I', frameworkRes,
           '-J', symDir.path, '--output-text-symbols', symDir.path, '-F', apk.path,   // -J is needed for R.txt (its R.java is not used)
           '--min-sdk-version', props.getProperty('android.minSdk', '23'),
           '--target-sdk-version', props.getProperty('android.targetSdk', '35'), '-S', resDir.path]
resLibs.each { if (new File(it.dir, 'res').directory) cmd += ['-S', new File(it.dir, 'res').path] }
cmd += ['-S', idsRes.path]
def mergedAssets = new File(androidOut, 'assets')
mergedAssets.deleteDir(); mergedAssets.mkdirs()
(libs.collect { new File(it.dir, 'assets') }.reverse() + [assetsDir]).findAll { it.directory }.each { src ->
    src.eachFileRecurse { f -> if (f.file) { def t = new File(mergedAssets, src.toPath().relativize(f.toPath()).toString()); t.parentFile.mkdirs(); t.bytes = f.bytes } }
}
if (mergedAssets.list().length > 0) cmd += ['-A', mergedAssets.path]
new File(androidOut, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def out = proc.inputStream.getText('UTF-8')
def rc = proc.waitFor()
new File(androidOut, 'aapt.log').text = out
if (rc != 0) {
    log.error(out.readLines().take(60).join('\n'))
    throw new IllegalStateException("aapt failed (exit $rc), see ${androidOut}/aapt.log")
}

// ---------------------------------------------------------------- R classes
genDir.deleteDir(); genDir.mkdirs()
def table = new LinkedHashMap()   // "type name" -> [jt:'int'|'int[]', v:String]
new File(symDir, 'R.txt').eachLine('UTF-8') { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\S+) (.*)$/
    if (m.matches()) table["${m.group(2)} ${m.group(3)}".toString()] = [jt: m.group(1), v: m.group(4).trim()]
}
def encode = { String arr ->   // "{ 0x7f010001, 0x0101000e }" -> java string literal of 2 chars per int
    def ints = arr.replaceAll(/[{}\s]/, '').split(',').findAll { it }.collect { Long.decode(it).intValue() }
    def sb = new StringBuilder('"')
    ints.each { i -> [(i >>> 16) & 0xffff, i & 0xffff].each { c -> sb.append(c < 0x100 ? String.format('\\%03o', c) : String.format('\\u%04x', c)) } }
    sb.append('"').toString()
}
def writeR = { String pkg, Collection<String> keys ->
    def byType = new TreeMap()
    keys.each { k -> def (type, name) = k.split(' '); byType.computeIfAbsent(type, { [] }) << name }
    def sb = new StringBuilder("/* generated by tools/android.groovy from aapt R.txt */\npackage $pkg;\n\n@SuppressWarnings(\"all\")\npublic final class R {\n  private R() {}\n")
    sb << "  static int[] d(String s) { int[] r = new int[s.length() / 2]; for (int i = 0; i < r.length; i++) r[i] = (s.charAt(2 * i) << 16) | s.charAt(2 * i + 1); return r; }\n"
    byType.each { type, names ->
        sb << "  public static final class $type {\n    private $type() {}\n"
        names.each { n ->
            def e = table["$type $n".toString()]
            if (e.jt == 'int[]') sb << "    public static final int[] $n = d(${encode(e.v)});\n"
            else sb << "    public static final int $n = ${e.v};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def f = new File(genDir, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = sb.toString()
}
writeR(appPackage, table.keySet())
def own = new LinkedHashSet()
resDir.eachDir { d ->
    def type = d.name.split('-')[0]
    d.eachFile { f ->
        if (!f.name.endsWith('.xml') && type != 'values') { own << "$type ${f.name.takeWhile { it != '.' }}".toString(); return }
        def x = f.getText('UTF-8')
        if (type == 'values') {
            (x =~ /<(string|color|dimen|style|bool|integer|plurals|string-array|array|item type="(\w+)")[^>]*\bname="([^"]+)"/).each { m ->
                def t = m[2] ?: (m[1] in ['string-array', 'array'] ? 'array' : m[1])
                own << "$t ${m[3].replace('.', '_')}".toString()
            }
        } else own << "$type ${f.name.takeWhile { it != '.' }}".toString()
        (x =~ /@\+id\/(\w+)/).each { m -> own << "id ${m[1]}".toString() }
    }
}
(props.getProperty('android.modulePackages', '') ?: '').split(/[\s,]+/).findAll { it }.each { m -> writeR(m, own.findAll { table.containsKey(it) }) }
def libKeys = [:]   // pkg -> keys
def unresolved = []
resLibs.each { l ->
    if (l.pkg == appPackage) return
    def rtxt = new File(l.dir, 'R.txt')
    if (!rtxt.file) return
    def keys = libKeys.computeIfAbsent(l.pkg, { new LinkedHashSet() })
    rtxt.eachLine('UTF-8') { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\S+) /
        if (!m.find()) return
        def k = "${m.group(2)} ${m.group(3)}".toString()
        if (table.containsKey(k)) { keys << k; return }
        def alias = (m.group(2) == 'styleable') ? (m.group(3) =~ /^(\w+?)_android_(\w+)$/).with { it.matches() ? "styleable ${it.group(1)}_${it.group(2)}".toString() : null } : null
        if (alias && table.containsKey(alias)) { table[k] = table[alias]; keys << k; return }
        unresolved << "${l.pkg}:$k".toString()
        if (m.group(1) == 'int' && m.group(2) != 'styleable') { table[k] = [jt: 'int', v: '0']; keys << k }
    }
}
libKeys.each { pkg, keys -> if (keys && !new File(baseDir, "src/main/java/${pkg.replace('.', '/')}/R.java").file) writeR(pkg, keys) }
if (unresolved) {
    new File(androidOut, 'unresolved-R-symbols.txt').text = unresolved.join('\n') + '\n'
    log.info("android: ${unresolved.size()} library R symbols have no resource (see target/android/unresolved-R-symbols.txt)")
}
project.addCompileSourceRoot(genDir.path)

// ---------------------------------------------------------------- Robolectric config
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${mergedManifest.absolutePath}
android_merged_assets=${mergedAssets.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
log.info("android: aapt ok (${resLibs.count { new File(it.dir, 'res').directory }} library res dirs, ${libKeys.size()} library R classes, ${table.size()} symbols)")
log.info("android: done in ${System.currentTimeMillis() - t0} ms")
