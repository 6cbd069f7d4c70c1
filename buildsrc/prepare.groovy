// Runs in Maven's initialize phase (gmavenplus), after the dependencies are resolved:
// 1. unpacks each AAR once under target/aars (converted to AndroidX first where it is built on
//    the old support library) and puts its classes.jar on the class paths;
// 2. runs Debian's aapt over src/main/res and the AARs' res: R for the app and for each
//    library package, and target/resources.ap_ for Robolectric, with the app's and the AARs' assets;
// 3. lays the sources that are not on excluded.txt under target/sources (symbolic links), so
//    that kotlinc and javac compile only those.
import java.nio.file.*
import java.util.zip.*
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

def base = project.basedir
def target = new File(base, 'target')
def aarRoot = new File(target, 'aars')
aarRoot.mkdirs()

// ---- 1. AARs -------------------------------------------------------------------------------
def unzip = { File zip, File dest, Closure<Boolean> want ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.directory || !want(e.name)) return
            def out = new File(dest, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << zf.getInputStream(e) }
        }
    }
}

// aapt 1 reads neither aapt2-only syntax nor attributes newer than its framework-res (API 29).
def newerFrameworkAttrs = ['lStar']
def rewriteValues = { File f ->
    def text = f.getText('UTF-8')
    def orig = text
    text = text.replaceAll(/<id\s+name=("[^"]*")\s*\/>/, '<item type="id" name=$1/>')
    text = text.replaceAll(/<id\s+name=("[^"]*")\s*>\s*<\/id>/, '<item type="id" name=$1/>')
    def macros = [:]
    text.findAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, v -> macros[n] = v.trim() }
    text = text.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
    if (macros) { binding.variables.macros.putAll(macros) }
    text = text.replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/, '$1')
    text = text.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
    newerFrameworkAttrs.each { a -> text = text.replaceAll(/\s*<attr\s+name="android:${a}"\s*\/>/, '') }
    text = text.replaceAll(/<dimen\s+name=("[^"]+")\s*>([-0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name=$1>$2</item>')
    if (text != orig) f.setText(text, 'UTF-8')
}
binding.variables.macros = [:]

def prepareRes = { File res ->
    res.listFiles()?.each { dir ->
        def m = dir.name =~ /-v(\d+)/
        if (m.find() && (m.group(1) as int) >= 30) { dir.deleteDir(); return }
    }
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        if (f.parentFile.name.startsWith('values')) rewriteValues(f)
    }
}
def expandMacros = { File res ->
    def macros = binding.variables.macros
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def orig = text
        macros.each { n, v -> text = text.replace("@macro/${n}", v) }
        if (f.parentFile.name.startsWith('layout')) text = text.replaceAll(/"@id\//, '"@+id/')
        if (text != orig) f.setText(text, 'UTF-8')
    }
}

def classpathHandler = new DefaultArtifactHandler('jar')
classpathHandler.addedToClasspath = true
classpathHandler.extension = 'jar'
classpathHandler.language = 'java'

// Libraries built on the old support library: jetifier converts their classes and resources to
// AndroidX, as the Android toolchain does for them (android.enableJetifier).
def supportLibraryAars = ['com.yalantis:ucrop']
def unpacked = 'classes, res, assets'   // what an unpacked AAR holds; a change unpacks them anew

def aarDirs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.baseVersion}")
    def done = new File(dir, '.done')
    if (!done.exists() || done.text != unpacked) {
        dir.deleteDir()
        dir.mkdirs()
        def aar = a.file
        if (a.groupId + ":" + a.artifactId in supportLibraryAars) {
            aar = new File(dir, 'jetified.aar')
            Processor.@Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null)
                    .transform2([new FileMapping(a.file, aar)] as Set, true, false)
        }
        unzip(aar, dir) { String n -> n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' || n.startsWith('res/') || n.startsWith('assets/') || (n.startsWith('libs/') && n.endsWith('.jar')) }
        def libs = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []
        if (libs) {
            // One jar per artifact on the class path: classes.jar merged with libs/*.jar.
            def merged = new File(dir, 'merged.jar')
            def seen = [] as Set
            new ZipOutputStream(merged.newOutputStream()).withCloseable { zos ->
                ([new File(dir, 'classes.jar')] + libs).findAll { it.exists() }.each { j ->
                    new ZipFile(j).withCloseable { zf ->
                        zf.entries().each { e ->
                            if (e.directory || !seen.add(e.name)) return
                            zos.putNextEntry(new ZipEntry(e.name))
                            zos << zf.getInputStream(e)
                            zos.closeEntry()
                        }
                    }
                }
            }
        }
        def res = new File(dir, 'res')
        if (res.isDirectory()) prepareRes(res)
        done.text = unpacked
    } else {
        new File(dir, 'res').with { if (it.isDirectory()) it.eachFileRecurse(groovy.io.FileType.FILES) { f -> if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) { f.getText('UTF-8').findAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, v -> binding.variables.macros[n] = v.trim() } } } }
    }
    def jar = new File(dir, 'merged.jar').exists() ? new File(dir, 'merged.jar') : new File(dir, 'classes.jar')
    if (!jar.exists()) {
        // An AAR without classes (resources only) still needs a file on the class path.
        jar = new File(dir, 'empty.jar')
        if (!jar.exists()) new ZipOutputStream(jar.newOutputStream()).withCloseable { it.putNextEntry(new ZipEntry('META-INF/')); it.closeEntry() }
    }
    a.file = jar
    a.artifactHandler = classpathHandler
    aarDirs << dir
}
// Macros are inlined after all AARs are read (one AAR may use another's macro).
aarDirs.each { d -> def r = new File(d, 'res'); if (r.isDirectory() && !new File(d, '.expanded').exists()) { expandMacros(r); new File(d, '.expanded').text = '' } }

// ---- 2. aapt -------------------------------------------------------------------------------
def appPackage = 'com.solviria.eventsthatflow'
def genDir = new File(target, 'generated-sources/r')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def apk = new File(target, 'resources.ap_')
def resDirs = [appRes] + aarDirs.collect { new File(it, 'res') }.findAll { it.isDirectory() && it.list().length > 0 }
// The app's assets and the libraries' (the app's win), merged as a manifest merge build does.
def assetDirs = ([new File(base, 'src/main/assets')] + aarDirs.collect { new File(it, 'assets') }).findAll { it.isDirectory() }
def inputsStamp = (resDirs + assetDirs).collect { d -> d.isDirectory() ? d.path + ':' + Files.walk(d.toPath()).withCloseable { s -> s.filter { Files.isRegularFile(it) }.mapToLong { Files.getLastModifiedTime(it).toMillis() + it.toString().hashCode() }.sum() } : d.path }.join('|') + '|' + manifest.lastModified()
def stampFile = new File(target, 'aapt.stamp')
if (!stampFile.exists() || stampFile.text != inputsStamp || !apk.exists()) {
    genDir.deleteDir()
    genDir.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
               '-J', genDir.path, '-F', apk.path]
    resDirs.each { cmd += ['-S', it.path] }
    assetDirs.each { cmd += ['-A', it.path] }
    def proc = cmd.execute()
    def out = new StringBuilder(), err = new StringBuilder()
    proc.consumeProcessOutput(out, err)
    if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + err + out)

    def rFile = new File(genDir, appPackage.replace('.', '/') + '/R.java')
    def r = rFile.getText('UTF-8').replace('public static final class', 'public static class')
    // Framework attributes newer than aapt's framework-res, dropped from the AARs above, are put
    // back into their styleables with their real ids, read from android-all.
    def androidAttr = project.artifacts.find { it.artifactId == 'android-all' }?.file
    if (androidAttr) {
        def loader = new URLClassLoader([androidAttr.toURI().toURL()] as URL[], (ClassLoader) null)
        def attrClass = loader.loadClass('android.R$attr')
        newerFrameworkAttrs.each { a ->
            int id = attrClass.getField(a).getInt(null)
            aarDirs.each { d ->
                def rt = new File(d, 'R.txt')
                if (!rt.exists()) return
                rt.eachLine { line ->
                    def m = line =~ /^int styleable (\w+)_android_${a} \d+$/
                    if (!m.find()) return
                    def styleable = m.group(1)
                    if (r.contains("public static final int ${styleable}_android_${a} =") || r.contains("public static final int ${styleable}_android_${a}=")) return
                    def arr = r =~ /(?s)(public static final int\[\] ${styleable} = \{)(.*?)(\};)/
                    if (!arr.find()) return
                    def items = arr.group(2).split(',').collect { it.trim() }.findAll { it }
                    int index = items.size()
                    def newArr = arr.group(1) + (items + [String.format('0x%08x', id)]).join(', ') + arr.group(3)
                    r = r.substring(0, arr.start()) + newArr + "\n        public static final int ${styleable}_android_${a} = ${index};" + r.substring(arr.end())
                }
            }
        }
    }
    rFile.setText(r, 'UTF-8')
    def nested = (r =~ /public static class (\w+) \{/).collect { it[1] }
    def packages = ['app.cyletec.libcountrycodepicker'] as Set
    aarDirs.each { d ->
        def mf = new File(d, 'AndroidManifest.xml')
        if (!mf.exists()) return
        def m = mf.getText('UTF-8') =~ /package="([^"]+)"/
        if (m.find()) packages << m.group(1)
    }
    packages.remove(appPackage)
    packages.each { p ->
        def f = new File(genDir, p.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.text = "package ${p};\n\npublic final class R {\n" +
                nested.collect { "    public static class ${it} extends ${appPackage}.R.${it} {}\n" }.join('') + "}\n"
    }
    stampFile.text = inputsStamp
}

// ---- 3. Sources ----------------------------------------------------------------------------
// Classes left from an earlier build would stand in for sources that are now excluded.
new File(target, 'classes').deleteDir()
new File(target, 'test-classes').deleteDir()
def excluded = new File(base, 'excluded.txt').readLines().collect { it.trim() }.findAll { it && !it.startsWith('#') } as Set
def farm = new File(target, 'sources')
farm.deleteDir()
farm.mkdirs()
def link = { File root, File f ->
    def rel = root.toPath().relativize(f.toPath())
    def dest = farm.toPath().resolve(rel)
    Files.createDirectories(dest.parent)
    if (!Files.exists(dest)) Files.createSymbolicLink(dest, f.toPath().toAbsolutePath())
}
[new File(base, 'src/main/java'), new File(base, 'stubs')].each { root ->
    if (!root.isDirectory()) return
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        def rel = base.toPath().relativize(f.toPath()).toString()
        if (rel.startsWith('stubs/backend/')) return
        if (excluded.contains(rel)) return
        def pkgRoot = root.name == 'stubs' ? root : root
        link(pkgRoot, f)
    }
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(farm.path)
project.addCompileSourceRoot(genDir.path)
def backend = new File(base, 'stubs/backend')
if (backend.isDirectory()) project.addTestCompileSourceRoot(backend.path)
